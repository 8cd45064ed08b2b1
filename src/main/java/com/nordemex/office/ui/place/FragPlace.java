/*
 * Loads the current user's place entries through ViewModelPlace and shows them either in a single
 * horizontal row or in a four-column grid, then runs a tapped entry through a second task. start
 * picks the layout from its flag, builds a fresh adapter, and either launches loadPlaceData with
 * the user's GUS_CODE and the device ID or, after the first time, only refreshes it. The network
 * states of both tasks drive the swipe spinner and error messages. Loaded results go to whichever
 * adapter the flag currently selects.
 */
package com.nordemex.office.ui.place;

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
import com.nordemex.office.sjcl.ly.sj.PlaceEntity;
import com.nordemex.office.vmodel.ViewModelPlace;

import java.util.Collections;

public class FragPlace extends FragList<ViewModelPlace> {

    /**
     * True until the first start has launched the load task; after that, start only refreshes the
     * existing task.
     */
    private Boolean isFirst = true;
    private PlaceListAdapter adapter;
    private PlaceMoreListAdapter moreAdapter;
    /**
     * The chosen layout: true means the grid with PlaceMoreListAdapter, false the horizontal row
     * with PlaceListAdapter. It also decides which adapter receives loaded data.
     */
    private Boolean disMore = false;


    @Override
    protected void onCreate() {

    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState, FragListBinding listBinding, ViewModelPlace mViewModel) {
        setLayoutManage();
        adapter.replace(Collections.emptyList());
        // Pull-to-refresh stays off until start turns it on, so a swipe cannot reach refresh
        // before start has launched the load task.
        listBinding.laySwipe.setEnabled(false);
    }

    private void itemClick(PlaceEntity placeInfo) {
        PlaceArgs args = new PlaceArgs();
        // The tapped entry's PLA_CODE is sent as DevCode, whereas start sends the device ID in
        // that field.
        args.DevCode = placeInfo.PLA_CODE;
        args.GusCode = App.getDefault().getUserEntity().GUS_CODE;
        mViewModel.doPlaceData.startTask(args);
    }

    /**
     * Each call builds a new adapter for the current flag, replaces any earlier one and passes it
     * the list view; only the adapter that matches disMore is assigned.
     */
    private void setLayoutManage() {
        if (disMore) {
            moreAdapter = new PlaceMoreListAdapter(mViewBinding.rvList, mDataBindingComponent, entity -> itemClick(entity));
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            mViewBinding.rvList.setLayoutManager(layoutManager);
        } else {
            adapter = new PlaceListAdapter(mViewBinding.rvList, mDataBindingComponent, entity -> itemClick(entity));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mViewBinding.rvList.setLayoutManager(layoutManager);
        }
    }

    public void start(Boolean disMore) {
        this.disMore = disMore;
        super.start();

        PlaceArgs args = new PlaceArgs();
        args.GusCode = App.getDefault().getUserEntity().GUS_CODE;
        args.DevCode = App.getDefault().getDevID();
        setLayoutManage();
        // This is posted to the main thread, so the swipe layout changes on the UI thread
        // whichever thread start runs on.
        AppExecutors.getDefault().mainThread().execute(() -> {
            mViewBinding.laySwipe.setEnabled(true);
        });
        if (isFirst) {
            mViewModel.loadPlaceData.startTask(args);
        } else {
            mViewModel.loadPlaceData.refresh();
        }
        isFirst = false;

    }

    @Override
    protected Class<ViewModelPlace> getViewModelClass() {
        return ViewModelPlace.class;
    }

    @Override
    protected void onSubscribeToModel(FragListBinding listBinding, ViewModelPlace m) {
        m.doPlaceData.netStateObserve(this, state -> {
            listBinding.laySwipe.setRefreshing(state.getStatus() == Status.LOADING);
            if (state.getThrowable() != null) {
                showMessage(state.getThrowable().getMessage());
            }
        });
        // Null data or a null result counts as failure and shows the failure text; anything else
        // shows the success text.
        m.doPlaceData.observe(this, data -> {
            if (data == null || data.getResult() == null) {
                showMessage("执行场景失败");
            } else {
                showMessage("执行场景成功");
            }
        });
        m.loadPlaceData.netStateObserve(this, state -> {
            listBinding.laySwipe.setRefreshing(state.getStatus() == Status.LOADING);
            if (state.getThrowable() != null) {
                showMessage(state.getThrowable().getMessage());
            }
        });
        // disMore is read when the data arrives, so results go to the adapter for the latest start
        // call; null data is ignored.
        m.loadPlaceData.observe(this, data -> {
            if (data != null) {
                if (disMore) {
                    moreAdapter.replace(data.getResult());
                } else {
                    adapter.replace(data.getResult());
                }
            }
        });
    }

    @Override
    protected void onInitListener(FragListBinding listBinding, ViewModelPlace mViewModel) {

    }

    @Override
    public void onInitView(FragListBinding listBinding) {
        // A swipe refreshes the task that start launched, reusing its arguments.
        listBinding.laySwipe.setOnRefreshListener(() -> {
            mViewModel.loadPlaceData.refresh();
        });
    }
}
