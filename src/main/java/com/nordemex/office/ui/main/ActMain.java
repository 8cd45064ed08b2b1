/*
 * Main screen that holds back the main fragment until two startup checks finish. start launches a
 * repeating network ping and a storage-permission request. A granted permission leads to the
 * device-ID check, which may first show a QR-code dialog. Each check marks its own state in mTask,
 * whose callback onCompleteCheck connects FragMain and runs an automatic update check. The drawer
 * menu and its header drive login, room password, full-screen toggling and manual update checks
 * through the already-opened FragMain. setNet, setTitle and setName update the toolbar indicator,
 * the title and the drawer header.
 */
package com.nordemex.office.ui.main;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.soldavex.seani.comm.AppConnection;
import com.soldavex.seani.comm.AppLifeCycle;
import com.soldavex.seani.comm.Permission;
import com.soldavex.seani.comm.dal.remote.AppExecutors;
import com.soldavex.seani.comm.factory.CheckPermissionsFactory;
import com.soldavex.seani.comm.factory.ObservableFactory;
import com.soldavex.seani.comm.task.MultiTask;
import com.soldavex.seani.comm.ui.act.BaseAct;
import com.soldavex.seani.utility.HelperMachine;
import com.soldavex.seani.utility.HelperZxing;
import com.nordemex.office.App;
import com.nordemex.office.R;
import com.nordemex.office.databinding.ActMainBinding;
import com.nordemex.office.ui.set.FragSetDialog;
import com.nordemex.update.UpdateService;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class ActMain extends BaseAct<ActMainBinding>
        implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    /**
     * Seconds between pings in checkNet; the first ping fires at once because the interval's
     * initial delay is 0.
     */
    final int PingTime = 3;

    /**
     * Built with 2 and with onCompleteCheck as its callback; checkDev sets state 1 and a
     * successful ping sets state 2.
     */
    MultiTask mTask = new MultiTask(2,this::onCompleteCheck);

    public ActMain() {
        super(R.layout.act_main, R.id.frm_Main);
    }

    @Override
    protected void onCreate(@Nullable Bundle state) {
        super.onCreate(state);

        AppLifeCycle.getDefault().closeOld(this);

        HelperMachine.hidePhoneBottomMenu(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setSupportActionBar(mViewBinding.toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }

        setupDrawerContent(mViewBinding.navView);

        // Initial title; it stays until setTitle is given non-empty text.
        setTitle("未设置房间");
    }

    @Override
    protected void start() {
        checkNet();
        checkPerm();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is held in a static field of FragMain but is unregistered here, when the
        // activity is destroyed, and dropped, so a later activity does not unregister it again.
        if (FragMain.mReceiver != null) {
            unregisterReceiver(FragMain.mReceiver);
            FragMain.mReceiver = null;
        }

    }

    /**
     * With no device ID yet, viewNum creates one and shows it. FragMain is connected and state 1
     * is marked only when that dialog is dismissed, whether through its close button or otherwise.
     */
    private void checkDev() {
        if (TextUtils.isEmpty(App.getDefault().getDevID()))
            viewNum().setOnDismissListener((DialogInterface dlg) -> {
                AppConnection.withFrag(this,FragMain.class)
                        .startConnect();
                mTask.setTaskState(1,true);
            });
        else {
            AppConnection.withFrag(this,FragMain.class)
                    .startConnect();
            mTask.setTaskState(1,true);
        }
    }

    /**
     * Only the storage group is requested. On denial a message is shown and the activity finishes,
     * so checkDev, and with it state 1, never runs.
     */
    private void checkPerm() {

        List<String> grps = Lists.newArrayList(Permission.Group.STORAGE);

        CheckPermissionsFactory.getDefault()
                .onSuccess(() -> checkDev())
                .onFail(() -> {
                    showMessage("因权限未允许，程序即将关闭");
                    finish();
                })
                .checkPermission(this, grps.toArray(new String[0]));
    }

    void checkNet() {

        // onNext runs on the single scheduler's thread, not the main thread, which is why setNet
        // posts its view change.
        Observable.interval(0, PingTime, TimeUnit.SECONDS) .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single()).subscribe(new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to ObservableFactory for this activity and is not
                // kept in a field here.
                ObservableFactory.with(ActMain.this).add(d);
            }

            @Override
            public synchronized void onNext(Long value) {

                // Each tick pings, turns the indicator green or red, and on success marks state 2.
                // Ticks keep running after that, so state 2 is set again on every later successful
                // ping.
                Boolean net = HelperMachine.Ping("sv.office-host.example");
                setNet(net);

                if (net)
                    mTask.setTaskState(2,true);

            }

            // In RxJava an error ends the interval; with this empty handler, pinging and indicator
            // updates stop without notice.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }


        });

    }

    void onCompleteCheck() {
        mTask.dismiss();
        Timber.e("ActMain onCompleteCheck");
        AppConnection.withFrag(this, FragMain.class).startConnect(FragMain::start);

        // isCheckUpdate lives on App and is set before the check starts, so a recreated ActMain
        // skips the automatic check. That check passes force as true.
        if(!App.getDefault().isCheckUpdate) {
            App.getDefault().isCheckUpdate = true;
            checkUpdate(true);
        }
    }


    /**
     * A result with flag 0 is always shown. A flag of 3 is shown only when force is false, so the
     * automatic check (true) stays silent on 3 while the menu's manual check (false) reports it.
     * Other flags are never shown.
     */
    void checkUpdate(Boolean force) {

        AppConnection.withService(this, UpdateService.class)
                .startConnect(service -> {
                    service.start(getPackageName(), HelperMachine.getVersion(this)
                            , state -> {

                                if ((state.getReturn_flag() == 3 && !force) || state.getReturn_flag() == 0) {
                                    showMessage(state.getResult());
                                }
                            });
                });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                mViewBinding.laydrw.openDrawer(GravityCompat.START);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void showTool() {
        mViewBinding.toolbar.setVisibility(View.VISIBLE);
    }

    private void setupDrawerContent(@NonNull NavigationView navigationView) {

        //长按头像打开设置对话框
        ImageView imgLogo = mViewBinding.navView.getHeaderView(0).findViewById(R.id.img_logo);
        imgLogo.setOnLongClickListener((View view) -> {
            AppConnection.withDialog(this, FragSetDialog.class).startConnect(dialog -> dialog.start());
            // Returning false leaves the long click unconsumed.
            return false;
        });

        // Enters full-screen mode by hiding the toolbar and FragMain's bottom tab bar. It also
        // reveals the menu item at index 4, and nav_fqp hides that item again while restoring both
        // bars. FragMain must already be open.
        mViewBinding.imgqp.setOnClickListener((v) -> {
            mViewBinding.toolbar.setVisibility(View.GONE);
            AppConnection.getOpened(getSupportFragmentManager(), FragMain.class)
                    .getViewBinding().laytabBom.setVisibility(View.GONE);

            navigationView.getMenu().getItem(4).setVisible(true);

        });

        navigationView.setNavigationItemSelectedListener( menuItem -> {

            switch (menuItem.getItemId()) {

                case R.id.list_navigation_menu_item:
                    viewNum();
                    break;

                case R.id.statistics_navigation_menu_item:

                    // Opening the room password requires a stored user.
                    if (App.getDefault().getUserEntity() == null)
                        showMessage("您还未登录");
                    else {
                        AppConnection.getOpened(getSupportFragmentManager(), FragMain.class).disRoomPwd();
                    }
                    break;

                case R.id.nav_exit:
                    AppConnection.getOpened(getSupportFragmentManager(), FragMain.class).disLogin();

                    break;
                case R.id.nav_fqp:
                    mViewBinding.toolbar.setVisibility(View.VISIBLE);
                    AppConnection.getOpened(getSupportFragmentManager(), FragMain.class)
                            .getViewBinding().laytabBom.setVisibility(View.VISIBLE);
                    navigationView.getMenu().getItem(4).setVisible(false);
                    break;

                case R.id.navigation_menu_update:
                    showMessage("正在检查最新版本");
                    checkUpdate(false);
                    break;


            }

            // Runs for every item, matched or not; returning true shows the item as selected.
            menuItem.setChecked(true);
            mViewBinding.laydrw.closeDrawers();

            return true;
        });
    }

    /**
     * Returns the shown dialog so checkDev can attach a dismiss listener. When no device ID
     * exists, the value returned by setDevID is used for both the QR code and the serial text.
     */
    public AlertDialog viewNum() {
        String id = App.getDefault().getDevID();
        if (TextUtils.isEmpty(id))
            id = App.getDefault().setDevID();

        ImageView img = new ImageView(this);
        // The QR image is 300 by 300 pixels and encodes the device ID string.
        Bitmap bit = HelperZxing.createImage(id, 300, 300, null);
        img.setImageBitmap(bit);

        return new AlertDialog.Builder(this)
                .setTitle("扫描二维码或填写序列号")
                .setMessage("序列号" + id)
                .setPositiveButton("关闭", (dialog, which) -> dialog.dismiss())
                .setView(img)
                .show();

    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }


    public void setName(String name) {
        TextView myTextView = mViewBinding.navView.getHeaderView(0).findViewById(R.id.txt_name);
        myTextView.setText(name);
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, which leaves the previous text in place.
        if (!TextUtils.isEmpty(title))
            mViewBinding.txtTitle.setText(title);
    }

    public void setNet(Boolean net) {
        // Posted to the main thread because checkNet calls this from the single scheduler's
        // thread.
        AppExecutors.getDefault().mainThread().execute(() -> {
            if (net)
                mViewBinding.imgnet.setImageResource(R.drawable.ic_lens_green_24dp);
            else
                mViewBinding.imgnet.setImageResource(R.drawable.ic_lens_red_24dp);
        });
    }


}
