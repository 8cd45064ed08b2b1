/*
 * Reads and writes app records in the local database only. loadData wraps the DAO's LiveData
 * query, filtered by the argument's entity, in a database-only resource. insert and delete hand
 * the DAO call to the shared executor's networkIO pool. So they return at once and never report
 * back to the caller.
 */
package com.nordemex.office.sjcl;

import android.arch.lifecycle.LiveData;

import com.soldavex.seani.comm.dal.Arg;
import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.dal.remote.AppExecutors;
import com.soldavex.seani.comm.dal.remote.OnlyDbBoundResource;
import com.nordemex.office.sjcl.ly.bd.Dao.AppDao;
import com.nordemex.office.sjcl.ly.sj.AppEntity;
import com.nordemex.office.sjcl.provide.SjInjector;

import java.util.List;

public class AppRepository {
    private AppDao dao = SjInjector.provideAppDao();

    public AppRepository() {
    }


    public Resource<Arg<String>, List<AppEntity>> loadData(Arg<String> arg) {
        return new OnlyDbBoundResource<Arg<String>, List<AppEntity>>(arg) {
            @Override protected LiveData<List<AppEntity>> loadFromDb(Arg<String> arg) {
                return dao.loadList(arg.getEntity());
            }
        }.asResource();
    }

    public void insert(AppEntity arg) {
        // The method returns before the row is written, and the caller gets no completion or error
        // signal.
        AppExecutors.getDefault().networkIO().execute(() -> dao.insert(arg));
    }

    public void delete(String uid, String from){
        // Rows are selected by both uid and from.
        AppExecutors.getDefault().networkIO().execute(() -> dao.delete(uid, from));
    }
}
