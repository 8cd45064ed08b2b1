/*
 * Device data and device commands, backed by a web service and a local device table. loadData asks
 * the service for the device list, replaces the whole local table with the reply and serves rows
 * from the database. setKTML and setState send a command for one device, then write the argument's
 * device object back to the table. getKt_info is network-only and stores nothing.
 */
package com.nordemex.office.sjcl;

import android.arch.lifecycle.LiveData;
import android.text.TextUtils;

import com.soldavex.seani.comm.dal.Arg;
import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.dal.remote.NetBoundResource;
import com.soldavex.seani.comm.dal.remote.OnlyNetBoundResource;
import com.nordemex.office.sjcl.args.Dev_KGArgs;
import com.nordemex.office.sjcl.args.Dev_KTArgs;
import com.nordemex.office.sjcl.args.PlaceArgs;
import com.nordemex.office.sjcl.ly.bd.Dao.DevDao;
import com.nordemex.office.sjcl.ly.sj.DevEntity;
import com.nordemex.office.sjcl.ly.sj.DevTypeEntity;
import com.nordemex.office.sjcl.ly.sj.KtEntity;
import com.nordemex.office.sjcl.ly.yc.IDevService;
import com.nordemex.office.sjcl.provide.SjInjector;

import java.util.List;

import javax.inject.Singleton;

import retrofit2.Call;

@Singleton
public class DevRepository {
    private IDevService webservice = SjInjector.provideDevService();
    private DevDao dao = SjInjector.provideDevDao();


    public Resource<PlaceArgs, List<DevEntity>> loadData(PlaceArgs arg) {
        return new NetBoundResource<PlaceArgs, List<DevEntity>, List<DevEntity>>(arg) {
            @Override protected Call<List<DevEntity>> getNetResult(PlaceArgs arg) {
                // Only the network call uses GusCode and DevCode. The database read below ignores
                // the argument and returns every stored device.
                return webservice.getList(arg.GusCode, arg.DevCode);
            }
            @Override protected LiveData<List<DevEntity>> loadFromDb(PlaceArgs arg) {
                return dao.loadAll();
            }

            @Override protected void saveNetResult(PlaceArgs arg, List<DevEntity> data, List<DevEntity> netData) {
                // The table is cleared before inserting, so it holds only the latest reply. A null
                // reply leaves it empty.
                dao.deleteAll();
                if (netData!=null) dao.insertAll(netData);
            }
        }.asResource();
    }

    public Resource<Dev_KTArgs, Boolean> setKTML(Dev_KTArgs arg) {
        return new OnlyNetBoundResource<Dev_KTArgs, Boolean>(arg) {
            @Override protected void saveNetResult(Dev_KTArgs arg, Boolean netData) {
                // What is saved is arg.dev as the caller built it; the Boolean from the server is
                // not used here.
                dao.update(arg.dev);
            }

            @Override protected Call<Boolean> getNetResult(Dev_KTArgs arg) {
                // TextUtils.isEmpty is true for null as well as "". In that case the last two
                // arguments are both "-1". A non-empty wd such as "26" is sent as-is, with "1" as
                // the last argument.
                if (TextUtils.isEmpty(arg.wd)){
                    return webservice.setKtMl(arg.dev.SBZ_CODE, arg.user, arg.ml, "-1", "-1");
                }else {
                    return webservice.setKtMl(arg.dev.SBZ_CODE, arg.user, arg.ml, arg.wd, "1");
                }
            }
        }.asResource();
    }

    public Resource<Dev_KGArgs, Boolean> setState(Dev_KGArgs arg) {
        return new OnlyNetBoundResource<Dev_KGArgs, Boolean>(arg) {
            @Override protected void saveNetResult(Dev_KGArgs arg, Boolean netData) {
                dao.update(arg.dev);
            }

            @Override protected Call<Boolean> getNetResult(Dev_KGArgs arg) {
                // The state sent is the one already set on arg.dev, so the caller must change
                // SBZ_STATE before calling.
                return webservice.setState(arg.dev.SBZ_CODE, arg.user, arg.dev.SBZ_STATE);
            }
        }.asResource();
    }

    public Resource<Arg<String>, KtEntity> getKt_info(Arg<String> arg) {
        return new OnlyNetBoundResource<Arg<String>, KtEntity>(arg) {
            @Override protected Call<KtEntity> getNetResult(Arg<String> arg) {
                // The result goes straight to the caller; nothing is cached.
                return webservice.getKtInfo(arg.getEntity());
            }
        }.asResource();
    }

    public Resource<Arg<String>, List<DevTypeEntity>> loadType(Arg<String> arg) {
        return new OnlyNetBoundResource<Arg<String>, List<DevTypeEntity>>(arg) {
            @Override protected Call<List<DevTypeEntity>> getNetResult(Arg<String> arg) {
                return null;
            }
        }.asResource();
    }
}
