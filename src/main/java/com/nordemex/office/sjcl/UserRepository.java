/*
 * Holds the signed-in user, kept in the local user table. loadUser() reads the stored user through
 * a database-only resource. loadUser(LoginArgs) sends the account, password, ip and mac to the
 * login service and saves what comes back. Only the login path writes through saveNetResult;
 * update writes on the networkIO executor without reporting back.
 */
package com.nordemex.office.sjcl;

import android.arch.lifecycle.LiveData;

import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.dal.VoidArg;
import com.soldavex.seani.comm.dal.remote.AppExecutors;
import com.soldavex.seani.comm.dal.remote.OnlyDbBoundResource;
import com.soldavex.seani.comm.dal.remote.OnlyNetBoundResource;
import com.soldavex.seani.utility.HelperString;
import com.nordemex.office.sjcl.args.LoginArgs;
import com.nordemex.office.sjcl.ly.bd.Dao.UserDao;
import com.nordemex.office.sjcl.ly.sj.UserEntity;
import com.nordemex.office.sjcl.ly.yc.WebService;
import com.nordemex.office.sjcl.provide.SjInjector;

import retrofit2.Call;

public class UserRepository {
    private WebService webservice = SjInjector.provideWebService();
    private UserDao userDao = SjInjector.provideUserDao();

    public UserRepository() {
    }

    public Resource<VoidArg, UserEntity> loadUser() {
        return new OnlyDbBoundResource<VoidArg, UserEntity>() {
            @Override protected LiveData<UserEntity> loadFromDb(VoidArg arg) {
                return userDao.loadUser();
            }
        }.asResource();
    }

    public Resource<LoginArgs, UserEntity> loadUser(LoginArgs arg) {
        return new OnlyNetBoundResource<LoginArgs, UserEntity>(arg) {
            @Override protected Call<UserEntity> getNetResult(LoginArgs arg) {
                return webservice.getLoginUser(arg.Zh,arg.pwd,arg.ip,arg.mac);
            }

            @Override
            protected void saveNetResult(LoginArgs arg, UserEntity data) {
                // All stored users are removed first, so after a login the table holds only the
                // returned user. If the reply is null, the table is left empty.
                userDao.deleteAllUsers();
                if (data!=null){
                    // The Pwd on the returned entity is overwritten with HelperString.sha256 of
                    // the password the user typed, before the row is inserted.
                    data.Pwd = HelperString.sha256(arg.pwd);
                    userDao.insertUser(data);
                }

            }
        }.asResource();
    }

    public void update(UserEntity arg) {
        // The method returns before the update runs, and the caller gets no completion or error
        // signal.
        AppExecutors.getDefault().networkIO().execute(() -> userDao.updateUser(arg));
    }
}
