/*
 * Shows a full-screen five-column grid of launchable apps, used either to open an app or to pick
 * one to add. start(isAdd, hasApps, reinfo) queries launcher activities on a new thread and, in
 * add mode, drops packages already in hasApps. It then posts to the main-thread executor to switch
 * from loading to success and fill an AppListAdapter. A tap either launches the tapped activity
 * or, in add mode, finishes this activity and hands the entry to reinfo.
 */
package com.nordemex.office.ui.desk;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Consumer;
import android.support.v7.widget.GridLayoutManager;
import android.view.WindowManager;

import com.soldavex.seani.comm.AppLifeCycle;
import com.soldavex.seani.comm.dal.remote.AppExecutors;
import com.soldavex.seani.comm.dal.remote.NetState;
import com.soldavex.seani.comm.ui.act.BaseAct;
import com.soldavex.seani.utility.HelperMachine;
import com.nordemex.office.R;
import com.nordemex.office.databinding.ActDeskBinding;

import java.util.List;

public class ActDesk extends BaseAct<ActDeskBinding> {


    public ActDesk(){
        super(R.layout.act_desk, -1);
    }

    /**
     * Filled by loadApps on the worker thread and pruned in place; read by the adapter only after
     * that step ends.
     */
    private List<ResolveInfo> apps;
    Thread mThread;
    private Boolean isAdd=false;
    private List<ResolveInfo> hasApps;
    private AppListAdapter adapter;
    Consumer<ResolveInfo> reinfo;
    private ResolveInfo selInfo;
    /**
     * Each call starts a fresh thread and replaces the adapter. The tap handler reads the isAdd
     * and reinfo passed to this call, not the fields.
     */
    public void start(Boolean isAdd,List<ResolveInfo> hasApps,Consumer<ResolveInfo> reinfo){
        this.reinfo=reinfo;
        selInfo=null;

        this.isAdd=isAdd;
        this.hasApps=hasApps;
         mThread =new Thread(()->{
             loadApps();
             // View updates are posted to the main thread, because Android views may be touched
             // only on the UI thread.
             AppExecutors.getDefault().mainThread().execute(()->{
                 mViewBinding.setState(NetState.success());

                 adapter=new AppListAdapter(mViewBinding.rvList, null, selInfo ->{

                         if(isAdd){
                             // The field is set first, so reinfo receives exactly the tapped
                             // entry; finish() runs before the callback.
                             this.selInfo=selInfo;
                             finish();
                             if(reinfo!=null)
                             reinfo.accept(this.selInfo);
                         }else {
                             String packageName = selInfo.activityInfo.packageName;
                             String name = selInfo.activityInfo.name;
                             // An explicit component names the exact activity, so no intent
                             // resolution by action takes place.
                             ComponentName cn = new ComponentName(packageName, name);
                             Intent intent = new Intent();
                             intent.setComponent(cn);
                             startActivity(intent);
                         }

                 });
                 GridLayoutManager manager = new GridLayoutManager(this, 5);
                 mViewBinding.rvList.setLayoutManager(manager);
                 adapter.replace(apps);
             });


        });
        mThread.start();

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLifeCycle.getDefault().closeOld(this);
        HelperMachine.hidePhoneBottomMenu(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Loading stays shown until start's main-thread step sets success; without a call to start
        // it never changes.
        mViewBinding.setState(NetState.loading());
        mViewBinding.imgBack.setOnClickListener(v->finish());



    }
    /**
     * Empty on purpose: loading happens only in the three-argument overload.
     */
    @Override
    protected void start() {

    }
    private void loadApps(){
        Intent mainIntent=new Intent(Intent.ACTION_MAIN,null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager mPackageManager = getPackageManager();
        apps= mPackageManager.queryIntentActivities(mainIntent, 0);
        if(isAdd&&hasApps!=null){
            // Loops over an array copy, since removing from apps while iterating apps itself would
            // throw ConcurrentModificationException. Example: apps A, B, C with hasApps holding B
            // leaves A, C. Matching is by package, so every launcher activity of B's package goes;
            // a second match just makes remove return false.
            for (ResolveInfo info:apps.toArray(new ResolveInfo[0]))
            {
                for (ResolveInfo hasInfo:hasApps)
                {
                    if(info.activityInfo.packageName.equals(hasInfo.activityInfo.packageName))
                    {
                        apps.remove(info);

                    }
                }
            }
        }

    }


}
