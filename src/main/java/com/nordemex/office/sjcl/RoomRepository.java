/*
 * Room lookups and room binding, both sent straight to the room web service through network-only
 * resources. loadData fetches the room list for the argument's entity. bindRoom sends a GusCode,
 * RoomCode and DevCode triple and returns the server's String reply. Neither method writes to the
 * local database.
 */
package com.nordemex.office.sjcl;

import com.soldavex.seani.comm.dal.Arg;
import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.dal.remote.OnlyNetBoundResource;
import com.nordemex.office.sjcl.args.BindRoomArgs;
import com.nordemex.office.sjcl.ly.bd.Dao.RoomDao;
import com.nordemex.office.sjcl.ly.sj.RoomEntity;
import com.nordemex.office.sjcl.ly.yc.RoomService;
import com.nordemex.office.sjcl.provide.SjInjector;

import java.util.List;

import javax.inject.Singleton;

import retrofit2.Call;

@Singleton
public class RoomRepository {
    private RoomService webservice = SjInjector.provideRoomService();
    private RoomDao dao = SjInjector.provideRoomDao();

    public Resource<Arg<String>, List<RoomEntity>> loadData(Arg<String> arg) {
        return new OnlyNetBoundResource<Arg<String>, List<RoomEntity>>(arg) {
            @Override protected Call<List<RoomEntity>> getNetResult(Arg<String> arg) {
                return webservice.getRoomList(arg.getEntity());
            }
        }.asResource();
    }

    public Resource<BindRoomArgs, String> bindRoom(BindRoomArgs arg) {
        return new OnlyNetBoundResource<BindRoomArgs, String>(arg) {
            @Override protected Call<String> getNetResult(BindRoomArgs arg) {
                // The argument order is GusCode, RoomCode, DevCode, matching the fields on
                // BindRoomArgs.
                return webservice.bindfj(arg.GusCode, arg.RoomCode, arg.DevCode);
            }
        }.asResource();
    }
}
