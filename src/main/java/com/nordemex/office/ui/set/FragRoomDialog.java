/*
 * Lets the signed-in user pick a room and binds the device to it. Opening the dialog loads the
 * room list for the user's GUS_CODE. Tapping a row records the room and starts a bind request with
 * the device ID, GUS_CODE and room code. A non-null bind result shows success, reports true
 * through onReturn and closes; otherwise an error is shown and the list stays open.
 * Pull-to-refresh reloads the list.
 */
package com.nordemex.office.ui.set;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.soldavex.seani.comm.dal.Status;
import com.soldavex.seani.comm.ui.dialog.ListDialog;
import com.soldavex.seani.haicycle.databinding.ListDialogBinding;
import com.nordemex.office.App;
import com.nordemex.office.sjcl.args.BindRoomArgs;
import com.nordemex.office.vmodel.ViewModelRoom;

import java.util.Collections;

public class FragRoomDialog extends ListDialog<ViewModelRoom> {

	
	@Override
    public void start() {
        super.start();
        mViewModel.loadRoomData.startTask(App.getDefault().getUserEntity().GUS_CODE);
    }

	private RoomListAdapter adapter;
	
	/**
	 * These hold the last tapped room and are set before the bind request starts, so they keep
	 * that room even when binding fails.
	 */
	public String selRoomCode,selRoomName;
	
	
	@Override
	protected void onInit(@Nullable Bundle savedInstanceState, ListDialogBinding dataBinding, ViewModelRoom model) {
		// Each tap starts a new bind request; nothing here blocks a second tap while one is still
		// loading.
		adapter = new RoomListAdapter(dataBinding.list.rvList, mDataBindingComponent, entity -> {
			selRoomCode=entity.ROO_CODE;
			selRoomName=entity.ROO_NAME;
            
            BindRoomArgs args = new BindRoomArgs();
            args.DevCode = App.getDefault().getDevID();
            args.GusCode = App.getDefault().getUserEntity().GUS_CODE;
            args.RoomCode = entity.ROO_CODE;
            model.bindRoomData.startTask(args);	
			
			
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		dataBinding.list.rvList.setLayoutManager(layoutManager);
	}

	@Override
	protected Class<ViewModelRoom> getViewModelClass() {
		return ViewModelRoom.class;
	}

	@Override
	protected void onSubscribeToModel(ListDialogBinding dataBinding, ViewModelRoom model) {
		// Both tasks drive the same refresh spinner, so whichever task reported its state last
		// decides whether the spinner shows.
		model.bindRoomData.netStateObserve(this, networkState -> {
           dataBinding.list.laySwipe.setRefreshing(networkState.getStatus() == Status.LOADING);
        });
				
		model.bindRoomData.observe(this, result -> {
	        if(result!=null&&result.getResult()!=null)
	        {
	        	showMessage("绑定房间成功！");
	        	onReturn(true);
		        dismiss();
	        }
	        else {
	        	showMessage("绑定房间失败！");
	        }
	    });
		
		model.loadRoomData.netStateObserve(this, networkState -> {
            dataBinding.list.laySwipe.setRefreshing(networkState.getStatus() == Status.LOADING);
        });
		
		// A null response or a null result empties the list rather than keeping rows from an
		// earlier load.
		model.loadRoomData.observe(this, result -> {
            if (result != null&&result.getResult()!=null) {
                adapter.replace(result.getResult());
            } else {
    			adapter.replace(Collections.emptyList());
            }
        });
	}

	@Override
	protected void onInitListener(ListDialogBinding dataBinding, ViewModelRoom model) {
		dataBinding.titleBar.imgclose.setOnClickListener(v -> {
            FragRoomDialog.this.dismiss();
        });

       
	}

	@Override
	public void onInitView(ListDialogBinding binding) {
		binding.titleBar.txtTitle.setText("请选择房间");
		binding.list.laySwipe.setOnRefreshListener(() -> {
            mViewModel.loadRoomData.refresh();
        });
	}

	@Override
	protected void onCreate() {
		
	}
}
