/*
 * Local settings entries plus one web lookup. loadSet reads every stored settings row through a
 * database-only resource, so it takes no argument. insert writes one row on the networkIO executor
 * and returns at once. GetYYSB sends the name, user and room from its argument to the web service
 * and hands the YYEntity reply back without storing it.
 */
package com.nordemex.office.sjcl;

import android.arch.lifecycle.LiveData;

import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.dal.VoidArg;
import com.soldavex.seani.comm.dal.remote.AppExecutors;
import com.soldavex.seani.comm.dal.remote.OnlyDbBoundResource;
import com.soldavex.seani.comm.dal.remote.OnlyNetBoundResource;
import com.nordemex.office.sjcl.args.YYArgs;
import com.nordemex.office.sjcl.ly.bd.Dao.SetDao;
import com.nordemex.office.sjcl.ly.sj.SetEntity;
import com.nordemex.office.sjcl.ly.sj.YYEntity;
import com.nordemex.office.sjcl.ly.yc.WebService;
import com.nordemex.office.sjcl.provide.SjInjector;

import java.util.List;

import retrofit2.Call;

public class SetRepository {
    private WebService webservice = SjInjector.provideWebService();
    private SetDao setDao = SjInjector.provideSetDao();

    public SetRepository() {
    }


    public Resource<VoidArg, List<SetEntity>> loadSet() {
        // The no-argument constructor is used because the query needs no input; the VoidArg passed
        // in is ignored.
        return new OnlyDbBoundResource<VoidArg, List<SetEntity>>() {
            @Override protected LiveData<List<SetEntity>> loadFromDb(VoidArg arg) {
                return setDao.load();
            }
        }.asResource();
    }

    public void insert(SetEntity arg) {
        // Nothing tells the caller when the write has finished or failed.
        AppExecutors.getDefault().networkIO().execute(() -> setDao.insert(arg));
    }


    public Resource<YYArgs, YYEntity> GetYYSB(YYArgs arg) {
        return new OnlyNetBoundResource<YYArgs, YYEntity>(arg) {
            @Override protected Call<YYEntity> getNetResult(YYArgs arg) {
                return webservice.GetYYSB(arg.name,arg.user,arg.room);
            }
        }.asResource();
    }

}
