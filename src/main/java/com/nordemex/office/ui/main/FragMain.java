/*
 * Main screen fragment that hosts the three bottom tabs (scenes, devices, apps) and starts the
 * background services once a user is logged in. Settings load first and set the feature flags,
 * then user data loads and either shows the login dialog or stores the user and starts the tab
 * pages. Login success and start() each mark one state of mTask, whose callback action() starts
 * the enabled services and a 10-second watchdog that restarts them. Voice text arriving on the
 * event bus is sent to YYsbData, and its result is spoken back through AiuiReceiver.
 */
package com.nordemex.office.ui.main;

import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.evvevel.andy.bgmlauncher.AiuiReceiver;
import com.evvevel.andy.bgmlauncher.AiuiService;
import com.raltara.RaltaraService;
import com.soldavex.seani.comm.AppConnection;
import com.soldavex.seani.comm.EventListener;
import com.soldavex.seani.comm.IEventListener;
import com.soldavex.seani.comm.factory.EventBusFactory;
import com.soldavex.seani.comm.factory.ObservableFactory;
import com.soldavex.seani.comm.task.MultiTask;
import com.soldavex.seani.comm.ui.BaseFrag;
import com.soldavex.seani.comm.ui.frag.ViewModelFrag;
import com.nordemex.music.MusicService;
import com.nordemex.office.App;
import com.nordemex.office.R;
import com.nordemex.office.databinding.BottomItemBinding;
import com.nordemex.office.databinding.FragMainBinding;
import com.nordemex.office.sjcl.args.YYArgs;
import com.nordemex.office.sjcl.ly.sj.SetEntity;
import com.nordemex.office.sjcl.ly.sj.UserEntity;
import com.nordemex.office.ui.desk.FragDesk;
import com.nordemex.office.ui.dev.FragDev;
import com.nordemex.office.ui.login.FragLoginDialog;
import com.nordemex.office.ui.place.FragPlace;
import com.nordemex.office.ui.set.CheckPwdByRoom;
import com.nordemex.office.ui.set.FragRoomDialog;
import com.nordemex.office.vmodel.ViewModelSet;
import com.nordemex.office.vmodel.ViewModelUser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class FragMain extends ViewModelFrag<FragMainBinding, ViewModelUser> implements IEventListener {

    private List<BaseFrag> list;
    /**
     * Two-state task: state 1 is set in doLoginSuccess and state 2 in start(), and action is the
     * callback handed to it.
     */
    private MultiTask mTask = new MultiTask(2, this::action);
    ViewModelSet mViewModelSet = new ViewModelSet();
    /**
     * Flags filled from the settings list (ids 1, 0 and 2 in turn); the watchdog in dsCheck reads
     * the first two on every tick.
     */
    private boolean MusicEnable = false;
    private boolean MlEnable = false;
    private boolean displayMore = false;
    private Disposable mDisposable;
    /**
     * Static so that stopMusic can unregister the same receiver that startDson registered, even
     * from another instance.
     */
    public static AiuiReceiver mReceiver;//aiui
    /**
     * Event code compared in onEventListen; it stays 0 unless code elsewhere assigns it.
     */
    public static int AIUIGET;//aiui获取

    public FragMain() {
        super(R.layout.frag_main);
        // Registers in the constructor so onEventListen can receive bus events as soon as the
        // fragment exists.
        EventBusFactory.getDefault().regReceive(this);
    }

    @Override
    public void onInitView(FragMainBinding db) {
        db.laytabBom.setupWithViewPager(db.vpPage);
        // A limit of 3 keeps every page of the three-page list alive, so their started state
        // survives tab switches.
        db.vpPage.setOffscreenPageLimit(3);//默认为1 以缓存tab
    }

    @Override
    protected void onCreate() {
        // The pager adapter returns these instances by index, so the order here sets tab order 0,
        // 1 and 2.
        list = new ArrayList<>();
        list.add(new FragPlace());
        list.add(new FragDev());
        list.add(new FragDesk());
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState, FragMainBinding db, ViewModelUser vm) {
        // Assumes the tab layout already holds three tabs created from the pager adapter; getTabAt
        // returns null otherwise.
        TabLayout.Tab tab1 = db.laytabBom.getTabAt(0);
        tab1.setCustomView(R.layout.bottom_item);
        BottomItemBinding b1 = DataBindingUtil.bind(tab1.getCustomView());
        b1.imgItem.setImageResource(R.drawable.bottom_place_imgsel);
        b1.txtItem.setText("场景");
        TabLayout.Tab tab2 = db.laytabBom.getTabAt(1);
        tab2.setCustomView(R.layout.bottom_item);
        BottomItemBinding b2 = DataBindingUtil.bind(tab2.getCustomView());
        b2.imgItem.setImageResource(R.drawable.bottom_dev_imgsel);
        b2.txtItem.setText("设备");
        TabLayout.Tab tab3 = db.laytabBom.getTabAt(2);
        tab3.setCustomView(R.layout.bottom_item);
        BottomItemBinding b3 = DataBindingUtil.bind(tab3.getCustomView());
        b3.imgItem.setImageResource(R.drawable.bottom_app_imgsel);
        b3.txtItem.setText("应用");
        // Loading settings first makes its observer fill the flags before user data is requested.
        mViewModelSet.loadData.startTask();
    }

    @Override
    protected Class<ViewModelUser> getViewModelClass() {
        return ViewModelUser.class;
    }


    @Override
    protected void onSubscribeToModel(FragMainBinding db, ViewModelUser vm) {
        mViewModelSet.YYsbData.observe(this, r->{
            if(r!=null && r.getResult()!=null){
                // RST "1" means the scene ran, so the reply prefixes the scene text; any other
                // value replies with TXT alone.
                if(r.getResult().RST!=null && "1".equals(r.getResult().RST)){
                    Timber.e(r.getResult().TXT+"场景执行成功");
                    AiuiReceiver.reply(getContext(),1,"已执行场景"+r.getResult().TXT);
                }else{
                    Timber.e(r.getResult().TXT);
                    AiuiReceiver.reply(getContext(),1,r.getResult().TXT);
                }
            }
        });
        mViewModelSet.loadData.observe(this, r -> {
            // With a null or empty settings list the flags keep their current values, which start
            // out false.
            if (r != null && r.getResult() != null && r.getResult().size() > 0) {
                for (SetEntity item : r.getResult()) {
                    if (item.id == 0) {
                        MlEnable = item.isEnable == 1;
                    }
                    if (item.id == 1) {
                        MusicEnable = item.isEnable == 1;
                    }
                    if (item.id == 2) {
                        displayMore = item.isEnable == 1;
                    }
                }
            }
            // Runs outside the null check, so user data is requested even when settings failed to
            // load.
            vm.loadUserData.startTask();
        });
        vm.loadUserData.observe(this, r -> {
            // A null wrapper is ignored; a result without CHK "1" opens the login dialog.
            if (r != null) {
                if (r.getResult() != null && r.getResult().CHK != null && r.getResult().CHK.equals("1")) {
                    doLoginSuccess(r.getResult());
                } else {
                    disLogin();
                }
            }
        });
    }

    void doLoginSuccess(UserEntity result) {
        // Stores the user on the App singleton, where the service starters and room dialog read
        // GUS_CODE, RoomCode and MUSIC_TYPE.
        App.getDefault().setUserEntity(result);
        ((ActMain) getActivity()).setName(result.XM);
        ((ActMain) getActivity()).setTitle(result.RoomName);
        //判断楼宇编号
        if (TextUtils.isEmpty(App.getDefault().getUserEntity().RoomCode)) {
            // Without a room code only the room picker opens, and the place and device pages are
            // not started.
            disRoom();
        } else {
            AppConnection.getOpened(getFragmentManager(), FragPlace.class).start( displayMore );
            AppConnection.getOpened(getFragmentManager(), FragDev.class).start( displayMore );
        }
        // The desk page starts whether or not a room is set.
        AppConnection.getOpened(getFragmentManager(), FragDesk.class).start();
        mTask.setTaskState(1, true);
    }

    @Override
    protected void onInitListener(FragMainBinding db, ViewModelUser vm) {
        db.imgzm.setOnClickListener(l -> {
            // Hides the clicked image and shows the tab bar and the activity toolbar in its place.
            l.setVisibility(View.GONE);
            db.laytabBom.setVisibility(View.VISIBLE);
            ((ActMain) getContext()).showTool();
        });
        db.vpPage.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
            public Fragment getItem(int position) {
                return list.get(position);
            }

            public int getCount() {
                return list.size();
            }
        });
    }

    void action() {
        // Dismisses the task first, then relies on the App-wide isStartSer flag so services start
        // once per process even if several instances reach here.
        mTask.dismiss();
        if (!App.getDefault().isStartSer) {
            App.getDefault().isStartSer = true;
            if (MlEnable) {
                startRaltara();
            }
            if (MusicEnable) {
                startMusic();
            }
            dsCheck();
        }
    }

    public void stopRaltara() {
        // Clearing the flag keeps the watchdog in dsCheck from restarting the service on its next
        // tick.
        MlEnable = false;
        RaltaraService ser = AppConnection.getOpened(RaltaraService.class);
        if (ser != null) {
            ser.stopSelf();
            ser.onDestroy();
        }
    }

    public void stopMusic() {
        MusicEnable =false;
        MusicService ser = AppConnection.getOpened(MusicService.class);
        if (ser != null) {
            ser.stopSelf();
            ser.onDestroy();
        }

        // The voice bridge is torn down only when its receiver exists, i.e. after startDson ran.
        if(mReceiver != null){
            getContext().unregisterReceiver(mReceiver);
            mReceiver = null;
            AiuiService ai = AppConnection.getOpened(AiuiService.class);
            if(ai != null){
                ai.stopSelf();
                ai.onDestroy();
            }
        }
    }

    public void dsCheck() {
        // Removes any earlier subscription so repeated calls keep a single watchdog running.
        ObservableFactory.with(this).del(mDisposable);
        // First tick after 10 seconds, then every 10 seconds; work runs on the io scheduler.
        Observable.interval(10, 10, TimeUnit.SECONDS).subscribeOn(Schedulers.single())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        ObservableFactory.with(FragMain.this).add(mDisposable);
                    }

                    @Override
                    public synchronized void onNext(Long aLong) {
                        MusicService music = AppConnection.getOpened(MusicService.class);
                        // music type "2" runs the voice bridge instead of the music service
                        if (music == null && AppConnection.getOpened(AiuiService.class) == null && MusicEnable) {
                            startMusic();
                        }
                        RaltaraService raltara = AppConnection.getOpened(RaltaraService.class);
                        if (raltara == null && MlEnable) {
                            startRaltara();
                        }
                    }

                    // Errors are ignored, and an error ends the interval, so no further checks run
                    // until dsCheck is called again.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void startMusic() {
        // MUSIC_TYPE "2" opens the voice bridge in place of the music service.
        if("2".equals(App.getDefault().getUserEntity().MUSIC_TYPE)){
            startDson();
        }else{
            AppConnection.withService(getContext(), MusicService.class).startConnect(conn -> {
                // Error states show a message only when it has text; success clears pending
                // messages and forces a connected notice.
                conn.start(state -> {
                    if (state.getError() != null) {
                        if (!TextUtils.isEmpty(state.getErrorMsg())) {
                            showMessage(state.getErrorMsg());
                        }
                    } else {
                        stopShowMessage();
                        showMessageForce("背景音乐连接成功");
                    }
                });
            });
        }
    }

    public void startDson(){
        // Reuses the static receiver if present and registers it for both voice-text and play-song
        // actions before connecting the service.
        if(mReceiver==null) {
            mReceiver = new AiuiReceiver();
        }
        //动态注册广播
        IntentFilter filter=new IntentFilter();
        filter.addAction("android.intent.msg.AIUITEXT");
        filter.addAction("com.hklt.play_song");
        getContext().registerReceiver(mReceiver,filter);

        AppConnection.withService(getContext(), AiuiService.class).startConnect();
    }

    public void startRaltara() {
        AppConnection.withService(getContext(), RaltaraService.class).startConnect(conn -> {
            // The user's GUS_CODE is passed to the doorbell service when it starts.
            conn.start(App.getDefault().getUserEntity().GUS_CODE, state -> {
                if (state.getError() != null) {
                    if (!TextUtils.isEmpty(state.getErrorMsg())) {
                        showMessage(state.getErrorMsg());
                    }
                } else {
                    stopShowMessage();
                    showMessageForce("可视化门铃连接成功");
                }
            });
        });
    }

    @Override
    public void start() {
        super.start();
        // Marks the second task state; together with state 1 from login it leads to action().
        mTask.setTaskState(2, true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void disRoom() {
        AppConnection.withDialog(this, FragRoomDialog.class).startConnect(chk -> {
            // The selected room code and name are written into the shared user entity, then the
            // view model update is called with that entity.
            chk.setReturnListener((frag, o) -> {
                UserEntity item = App.getDefault().getUserEntity();
                item.RoomCode = ((FragRoomDialog) frag).selRoomCode;
                item.RoomName = ((FragRoomDialog) frag).selRoomName;
                mViewModel.update(item);
            });
            chk.start();
        });
    }

    public void disLogin() {
        AppConnection.withDialog(this, FragLoginDialog.class).startConnect(FragLoginDialog::start);
    }

    public void disRoomPwd() {
        // The room picker opens only once the room password dialog returns.
        AppConnection.withDialog(this, CheckPwdByRoom.class).startConnect(room -> {
            room.setReturnListener((frag, o) -> {
                disRoom();
            });
            room.start();
        });
    }

    @Override
    public void onEventListen(EventListener event) {
        //aiui
        if (event.doing == AIUIGET) {
            YYArgs args = new YYArgs();
            args.name = event.object.toString();
            args.user = App.getDefault().getUserEntity().GUS_CODE;
            args.room = App.getDefault().getUserEntity().RoomCode;
            mViewModelSet.YYsbData.startTask(args);
        }
    }

}
