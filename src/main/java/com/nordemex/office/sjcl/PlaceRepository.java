/*
 * Place data, backed by a web service and a local place table. loadData fetches the place list for
 * a GusCode and DevCode pair and swaps it into the table. It then serves the table's rows through
 * LiveData. doCj is a network-only call whose Boolean reply is not stored.
 */
package com.nordemex.office.sjcl;

import android.arch.lifecycle.LiveData;

import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.dal.remote.NetBoundResource;
import com.soldavex.seani.comm.dal.remote.OnlyNetBoundResource;
import com.nordemex.office.sjcl.args.PlaceArgs;
import com.nordemex.office.sjcl.ly.bd.Dao.PlaceDao;
import com.nordemex.office.sjcl.ly.sj.PlaceEntity;
import com.nordemex.office.sjcl.ly.yc.IPlaceService;
import com.nordemex.office.sjcl.provide.SjInjector;

import java.util.List;

import javax.inject.Singleton;

import retrofit2.Call;

@Singleton
public class PlaceRepository {
    private IPlaceService webservice = SjInjector.providePlaceService();
    private PlaceDao dao = SjInjector.providePlaceDao();

    public Resource<PlaceArgs, List<PlaceEntity>> loadData(PlaceArgs arg) {
        return new NetBoundResource<PlaceArgs, List<PlaceEntity>, List<PlaceEntity>>(arg) {
            @Override protected Call<List<PlaceEntity>> getNetResult(PlaceArgs arg) {
                // The database read below ignores these codes and returns every stored place.
                return webservice.getTypeList(arg.GusCode, arg.DevCode);
            }
            @Override protected LiveData<List<PlaceEntity>> loadFromDb(PlaceArgs arg) {
                return dao.loadAll();
            }

            @Override protected void saveNetResult(PlaceArgs arg, List<PlaceEntity> data, List<PlaceEntity> netData) {
                // Clearing first keeps only the latest reply in the table; a null reply leaves it
                // empty.
                dao.deleteAll();
                if (netData!=null) dao.insertAll(netData);
            }
        }.asResource();
    }

    public Resource<PlaceArgs, Boolean> doCj(PlaceArgs arg) {
        return new OnlyNetBoundResource<PlaceArgs, Boolean>(arg) {
            @Override protected Call<Boolean> getNetResult(PlaceArgs arg) {
                // The argument order here is DevCode then GusCode, the reverse of getTypeList
                // above.
                return webservice.docj(arg.DevCode, arg.GusCode);
            }
        }.asResource();
    }
}
