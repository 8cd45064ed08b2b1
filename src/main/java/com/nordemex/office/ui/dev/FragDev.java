/*
 * Lists the devices in the current user's room, either as a horizontal strip through
 * DevListAdapter or as a four-column grid through DevMoreListAdapter. The mode comes from the flag
 * passed to start(more). start builds PlaceArgs from the user's GUS_CODE and RoomCode, rebuilds
 * the layout and adapter for that mode, turns on pull-to-refresh and starts the load. One observer
 * drives the spinner and shows error messages. The other stores the result in devs, which getDevs
 * exposes, and gives it to the adapter for the current mode.
 */
package com.nordemex.office.ui.dev;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.soldavex.seani.comm.dal.Status;
import com.soldavex.seani.comm.dal.remote.AppExecutors;
import com.soldavex.seani.comm.ui.frag.FragList;
import com.soldavex.seani.haicycle.databinding.FragListBinding;
import com.nordemex.office.App;
import com.nordemex.office.sjcl.args.PlaceArgs;
import com.nordemex.office.sjcl.ly.sj.DevEntity;
import com.nordemex.office.vmodel.ViewModelDev;

import java.util.Collections;
import java.util.List;

public class FragDev extends FragList<ViewModelDev> {

    private DevListAdapter adapter;
    private DevMoreListAdapter moreAdapter;
    /**
     * Null until the first result arrives.
     */
    private List<DevEntity> devs;

    private Boolean isFirst = true;
    /**
     * Defaults to false, so onInit builds the horizontal adapter and adapter is non-null when
     * replace is called.
     */
    private Boolean disMore = false;

    public List<DevEntity> getDevs() {
        return this.devs;
    }

    @Override
    public void onInitView(FragListBinding dataBinding) {
    }

    @Override
    public void onInitListener(FragListBinding dataBinding, ViewModelDev vm) {
        dataBinding.laySwipe.setOnRefreshListener(() -> {
            mViewModel.loadDevData.refresh();
        });
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState, FragListBinding dataBinding, ViewModelDev vm) {
        setLayoutManage();
        adapter.replace(Collections.emptyList());
        // Pull-to-refresh stays off until start turns it on.
        dataBinding.laySwipe.setEnabled(false);
    }

    @Override
    protected void onCreate() {
    }

    public void start(Boolean more) {
        // Set before setLayoutManage and before results arrive, since both pick the adapter from
        // this flag.
        disMore = more;
        super.start();
        PlaceArgs placeArgs = new PlaceArgs();
        placeArgs.GusCode = App.getDefault().getUserEntity().GUS_CODE;
        placeArgs.DevCode = App.getDefault().getUserEntity().RoomCode;
        setLayoutManage();
        // Posted to the main thread, so the swipe layout is changed on the UI thread whichever
        // thread runs start.
        AppExecutors.getDefault().mainThread().execute(() -> {
            mViewBinding.laySwipe.setEnabled(true);
        });
        mViewModel.loadDevData.startTask(placeArgs);
    }

    private void setLayoutManage() {

        // Each call makes a new adapter over the same RecyclerView; the field for the other mode
        // keeps its older instance.
        if (disMore) {
            moreAdapter = new DevMoreListAdapter(mViewBinding.rvList,
                    mDataBindingComponent, this);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            mViewBinding.rvList.setLayoutManager(layoutManager);
        } else {
            adapter = new DevListAdapter(mViewBinding.rvList, mDataBindingComponent
                    , this);

            // false keeps the normal order, so items run left to right.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL, false);
            mViewBinding.rvList.setLayoutManager(layoutManager);
        }

    }

    @Override
    protected Class<ViewModelDev> getViewModelClass() {
        return ViewModelDev.class;
    }

    @Override
    public void onSubscribeToModel(FragListBinding dataBinding, ViewModelDev vm) {
        vm.loadDevData.netStateObserve(this, state -> {
            // The spinner shows only while the status is LOADING.
            dataBinding.laySwipe.setRefreshing(state.getStatus() == Status.LOADING);
            if (state.getThrowable() != null) {
                showMessage(state.getThrowable().getMessage());
            }
        });
        vm.loadDevData.observe(this, data -> {
            if (data != null) {
                devs=data.getResult();
                // disMore is read when the data arrives, so a result that comes after a mode
                // switch goes to the adapter for the new mode.
                if (disMore) {
                    moreAdapter.replace(data.getResult());
                } else {
                    adapter.replace(data.getResult());
                }
            }
        });
    }
}
