/*
 * Exposes rooms to the UI. A RoomRepository built in the constructor backs a string-keyed load of
 * RoomEntity lists and a bind call that takes BindRoomArgs and yields a String.
 */
package com.nordemex.office.vmodel;

import android.arch.lifecycle.ViewModel;

import com.soldavex.seani.comm.vmodel.ModelData;
import com.soldavex.seani.comm.vmodel.ModelStringData;
import com.nordemex.office.sjcl.RoomRepository;
import com.nordemex.office.sjcl.args.BindRoomArgs;
import com.nordemex.office.sjcl.ly.sj.RoomEntity;

import java.util.List;

public class ViewModelRoom extends ViewModel {
    public final ModelStringData<List<RoomEntity>> loadRoomData;
    public final ModelData<BindRoomArgs, String> bindRoomData;

    public ViewModelRoom() {
        super();
        // Kept local, because the two method references keep it reachable for as long as the view
        // model lives.
        RoomRepository repository;
        repository = new RoomRepository();
        loadRoomData = new ModelStringData<>(repository::loadData);
        bindRoomData = new ModelData<>(repository::bindRoom);
    }
}
