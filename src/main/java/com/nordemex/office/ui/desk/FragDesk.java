/*
 * Shows the current user's saved launcher apps as a five-column grid, followed by two placeholder
 * tiles named "Add" and "All". onInit builds the adapter, wires pull-to-refresh and fills apps
 * from the package manager. start() and each refresh ask the view model to load the user's saved
 * AppEntity records. The observer matches those records against apps by package name, rebuilds
 * sjApps and hands it to the adapter. Tapping "Add" opens ActDesk in a picking mode whose choice
 * is inserted as a new record, and a long press asks for confirmation and then deletes the tile's
 * record for the current user.
 */
package com.nordemex.office.ui.desk;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;

import com.soldavex.seani.comm.AppConnection;
import com.soldavex.seani.comm.ui.frag.FragList;
import com.soldavex.seani.haicycle.databinding.FragListBinding;
import com.nordemex.office.App;
import com.nordemex.office.sjcl.ly.sj.AppEntity;
import com.nordemex.office.vmodel.ViewModelApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragDesk extends FragList<ViewModelApp> {

    private AppAdapter adapter;
    /**
     * Launcher activities found by loadApps; it stays null until onInit runs, and the observer
     * loops over it, so it must be filled before the first result arrives.
     */
    private List<ResolveInfo> apps;
    /**
     * Starts empty, so a tap on "Add" before the first load hands ActDesk an empty list.
     */
    private List<ResolveInfo> sjApps = new ArrayList<>();

    private boolean isFirst = true;

    @Override
    public void onInitView(FragListBinding dataBinding) {
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState, FragListBinding dataBinding, ViewModelApp vm) {
        adapter = new AppAdapter(dataBinding.rvList, mDataBindingComponent,
                (info -> {
                    // Only the two placeholder tiles react here; a tap on a real app tile matches
                    // neither check and does nothing.
                    if (info.activityInfo.packageName.equals("Add")) {
                        AppConnection.withAct(getContext(), ActDesk.class)
                                .startConnect(act ->
                                        act.start(true, sjApps, i -> {
                                            // A null pick inserts nothing.
                                            if (i != null) {
                                                AppEntity app = new AppEntity();
                                                // The record is keyed by the current user's
                                                // GUS_CODE, the same key used to load and delete
                                                // records, so the new tile appears on the next load
                                                // for this user.
                                                app.UserCode = App.getDefault().getUserEntity().GUS_CODE;
                                                app.AppName = i.activityInfo.packageName;
                                                mViewModel.insert(app);
                                            }
                                        }));
                    }
                    if (info.activityInfo.packageName.equals("All")) {
                        // Opens the same screen with false and no callback, so nothing picked
                        // there is saved.
                        AppConnection.withAct(getContext(), ActDesk.class)
                                .startConnect(act ->
                                        act.start(false, sjApps, null));
                    }

                }), (info) -> new AlertDialog.Builder(getContext())
                .setTitle("删除对话框")
                .setMessage("确认删除吗？")
                .setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes by the tile's package name together with the user code,
                                // matching the fields set when the record was inserted.
                                mViewModel.delete(info.activityInfo.packageName,
                                        App.getDefault().getUserEntity().GUS_CODE);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show());

        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),5);

        dataBinding.rvList.setLayoutManager(layoutManager);
        // The grid stays empty until the first load result arrives.
        adapter.replace(Collections.emptyList());
        dataBinding.laySwipe.setEnabled(true);
        dataBinding.laySwipe.setOnRefreshListener(() -> {
            adapter.replace(Collections.emptyList());
            // The list and the item views are both cleared before reloading; the observer turns
            // the spinner off when the result comes in.
            dataBinding.rvList.removeAllViews();
            mViewModel.loadData.startTask(App.getDefault().getUserEntity().GUS_CODE);
        });
        loadApps();
    }


    @Override
    protected void onInitListener(FragListBinding dataBinding, ViewModelApp vm) {
    }

    @Override
    protected void onCreate() {
    }

    /**
     * ACTION_MAIN with CATEGORY_LAUNCHER finds the activities that appear in the device launcher;
     * a package with two such activities yields two entries.
     */
    private void loadApps() {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        apps = getContext().getPackageManager().queryIntentActivities(intent, 0);
    }

    @Override
    public void start() {
        super.start();
        // Reloads the saved records each time start runs, not just once.
        mViewModel.loadData.startTask(App.getDefault().getUserEntity().GUS_CODE);
    }

    @Override
    protected Class<ViewModelApp> getViewModelClass() {
        return ViewModelApp.class;
    }

    @Override
    protected void onSubscribeToModel(FragListBinding dataBinding, ViewModelApp vm) {
        vm.loadData.observe(this, data -> {
            // The spinner stops even when data is null, which leaves the grid unchanged.
            dataBinding.laySwipe.setRefreshing(false);
            if (data != null) {
                // A new list is built rather than clearing the old one, so the list already handed
                // to ActDesk stays as it was.
                sjApps = new ArrayList<>();
                if (data.getResult() != null && data.getResult().size() > 0) {
                    for (ResolveInfo app : apps) {
                        for (AppEntity a : data.getResult()) {
                            // The tiles follow the package-manager order, not the saved order. For
                            // example, saved records [com.x, com.y] and apps ordered [com.y,
                            // com.z, com.x] give [com.y, com.x]; break stops duplicate records
                            // from adding an app twice.
                            if (a.AppName.equals(app.activityInfo.packageName)) {
                                sjApps.add(app);
                                break;
                            }
                        }
                    }
                }
                // Placeholder entries for the "Add" and "All" tiles
                ResolveInfo info = new ResolveInfo();
                ActivityInfo ai = new ActivityInfo();
                ai.packageName = "Add";
                info.activityInfo = ai;
                // The placeholders are appended after the matches, so "Add" and "All" are always
                // the last two tiles, even when the result is empty.
                sjApps.add(info);

                ResolveInfo info2 = new ResolveInfo();
                ActivityInfo ai2 = new ActivityInfo();
                ai2.packageName = "All";
                info2.activityInfo = ai2;
                sjApps.add(info2);
                adapter.replace(sjApps);
            }
        });
    }
}
