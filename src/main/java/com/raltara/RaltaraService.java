/*
 * Logs in to the P2P account, connects, then polls for devices and alarm data and opens
 * MonitoerActivity for a known device that raises an alarm. start stores the caller's callback and
 * user code and calls login. The login result goes through subscriberListener to saveAuthor and
 * mWorkerPost, which on success connects, calls p2pInit, reports success and starts checkBj. Each
 * failure goes through loginFalse, which reports it, drops P2P and, unless a network error is
 * flagged, retries login after ten seconds. The flags isRun, isRunBj and isNetError are shared by
 * these callbacks and cleared in onDestroy.
 */
package com.raltara;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.raltara.listener.AllarmingWitghTime;
import com.raltara.sjcl.args.SetArg;
import com.raltara.sjcl.ly.sj.DevEntity;
import com.raltara.vModel.ViewModelRaltara;
import com.cydara.entity.LoginResult;
import com.cydara.subscribers.SubscriberListener;
import com.soldavex.seani.comm.AppConnection;
import com.soldavex.seani.comm.factory.ObservableFactory;
import com.soldavex.seani.comm.service.BaseService;
import com.soldavex.seani.comm.worker.IWorkerPost;
import com.soldavex.seani.comm.worker.WorkerState;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class RaltaraService extends BaseService {
    RaltaraHelper mRaltaraHelper = new RaltaraHelper(this);
    MonitoerActivity mMonitoerActivity;
    /**
     * mUIPost reports to the caller of start; mWorkerPost handles each login result.
     */
    IWorkerPost<Boolean> mWorkerPost, mUIPost;//回调
    SubscriberListener<LoginResult> subscriberListener;//HTTP回调
    String mUserCode;// 账号ID
    /**
     * Latest device list from doGetDevsData; null until the first result and again whenever a
     * result is null.
     */
    List<DevEntity> mDevEntities;
    ViewModelRaltara mViewModelRaltara = new ViewModelRaltara();
    String email = "ACCOUNT_PLACEHOLDER";
    String password = "PASSWORD_PLACEHOLDER";
    P2PListener mP2PListener = new P2PListener();
    SettingListener mSettingListener = new SettingListener();




    @Override
    public void onDestroy() {
        // A pending retry checks isRun, so after this it skips login.
        isRun = false;
        isRunBj = false;
        isNetError = false;
        P2PHandler.getInstance().p2pDisconnect();
        super.onDestroy();
    }

    /**
     * isRun blocks a second login in start, isRunBj stays true while the monitor is open, and
     * isNetError holds off the timed retry until the next alarm-data result.
     */
    boolean isCheck = false, isRun = false, isRunBj = false, isNetError = false;

    private Disposable bjDisposable;

    public void checkBj() {

        ObservableFactory.with(this).del(bjDisposable);

        // First tick after 1 s, then every second, each fetching both devices and alarm data for
        // mUserCode.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.single())//单工
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        bjDisposable = d;
                        ObservableFactory.with(RaltaraService.this).add(d);
                    }

                    @Override
                    public synchronized void onNext(Long aLong) {
                        mViewModelRaltara.doGetDevsData.startTask(mUserCode);
                        mViewModelRaltara.doGetBjData.startTask(mUserCode);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * With isSet the alarm is reported through doSetBjData first; the monitor then opens only for
     * a device found in mDevEntities and only when none is already open, so an alarm from an
     * unlisted device sends just that report.
     */
    public void doBj(String sbzMac, Boolean isSet) {

        if (isSet) {
            SetArg mSetArg = new SetArg();
            mSetArg.devID = sbzMac;
            mSetArg.type = "1";
            mSetArg.userCode = mUserCode;
            mViewModelRaltara.doSetBjData.startTask(mSetArg);
        }

        boolean isCunZai = false;

        if (mDevEntities != null) {
            for (DevEntity item : mDevEntities) {
                if (item.SBZ_MAC.equals(sbzMac)) {
                    isCunZai = true;
                    break;
                }
            }
        }


        if (!isCunZai) {
            return;
        }

        if (isRunBj) return;
        isRunBj = true;





        AppConnection.withAct(this, MonitoerActivity.class).startConnect(

                (MonitoerActivity monitoerActivity) -> {
                    mMonitoerActivity = monitoerActivity;
                    // isRunBj is cleared 200 ms after the reference, so a poll result in that
                    // window cannot reopen the monitor.
                    mMonitoerActivity.finishRun = () -> {
                        mMonitoerActivity = null;
                        try {
                            Thread.sleep(200);
                        } catch (Exception e) {
                        }
                        isRunBj = false;
                    };
                    mMonitoerActivity.start(email, sbzMac, mUserCode, mP2PListener);
                }

        );



    }

    @Override
    protected void onInit() {

        mP2PListener.allArmingListener = new AllarmingWitghTime() {
            @Override
            public void onAllarmingWitghTime(String sDevID, int gwAlarmType, int nIndex, int nAlarmHour,
                                             int nAlarmMin, int nAlarmDuration, String start_date, String end_date,
                                             String sDveDateWeek, String sDveDateExpand, int enabled) {
                // Only alarm type 13 opens the monitor; other types are ignored.
                if (gwAlarmType == 13) {
                    doBj(sDevID, true);
                }
            }
        };

    }

    /**
     * The callback and user code are replaced on every call, even when already running, so later
     * reports go to the newest caller.
     */
    public void start(@NonNull String userCode, @NonNull IWorkerPost<Boolean> iWorkerPost) {
        mUIPost = iWorkerPost;
        mUserCode = userCode;
        if (isRun) return;
        isRun = true;
        Timber.e("RaltaraServiceStart");
        mWorkerPost = (workerState) -> {
            // A null or false result counts as a failure and its error is reported.
            if(workerState.getResult()!=null && workerState.getResult()) {
                if (!mRaltaraHelper.connectP2P()) {
                    loginFalse(new Throwable("可视化门铃:连接失败"));
                } else {
                    // P2P is initialised only after connectP2P succeeds; success is reported with
                    // code 0 before polling starts.
                    P2PHandler.getInstance().p2pInit(this, mP2PListener, mSettingListener);
                    mUIPost.onPost(WorkerState.create(0, true));
                    checkBj();
                }
            }else {
                loginFalse(workerState.getError());
            }
        };

        mViewModelRaltara.doGetDevsData.startTask(mUserCode);

        login();
    }


    void loginFalse(Throwable throwable) {
        mUIPost.onPost(WorkerState.error(2, throwable, throwable.getMessage()));
        P2PHandler.getInstance().finish();
        P2PHandler.getInstance().p2pDisconnect();
        // 稍后再登录，服务停止后不再登录
        if (!isNetError) new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isRun) login();
        }, 10000);
    }


    void login() {

        HttpSend.getInstance().login(email, password, subscriberListener);
    }

    public void doNetError(Throwable throwable) {
        loginFalse(throwable);
    }


    @Override
    protected void onInitListener() {
        mViewModelRaltara.doSetBjData.observe(this, doSetBjData -> {

        });


        mViewModelRaltara.doGetBjData.observe(this, doGetBjData -> {
            if (doGetBjData != null) {
                // With no monitor open only the first entry's SBZ_MAC is passed to doBj, without
                // sending a report.
                if (!isRunBj) {
                    if (doGetBjData.getResult() != null && doGetBjData.getResult().size() > 0) {
                        doBj(doGetBjData.getResult().get(0).SBZ_MAC, false);
                    }
                } else {
                    // With a monitor open, a null result closes it unless its isJt flag is set.
                    if (doGetBjData.getResult() == null && mMonitoerActivity != null && !mMonitoerActivity.isJt) {

                        mMonitoerActivity.finish();
                    }
                }


            }
            // After a network error any observed value, even null, clears the flag and logs in
            // again.
            if (isNetError) {
                isNetError = false;
                login();
            }
        });
        // Any throwable in the alarm-data request's net state marks a network error and goes
        // through the failure path.
        mViewModelRaltara.doGetBjData.netStateObserve(this, (netState) -> {
            if (netState != null && netState.getThrowable() != null) {
                isNetError = true;
                doNetError(new Throwable("网络错误，请检查网络！"));
            }

        });
        mViewModelRaltara.doGetDevsData.observe(this, doGetDevsData -> {
            if (doGetDevsData != null) {
                mDevEntities = doGetDevsData.getResult();
            }
        });

        this.subscriberListener = new SubscriberListener<LoginResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(LoginResult loginResult) {
                try {
                    // "0" saves the credentials and posts true; two known codes get their own
                    // messages and any other code a generic one. An exception, such as from
                    // saveAuthor parsing, is posted with code 0.
                    switch (loginResult.getError_code()) {
                        case "0":
                            mRaltaraHelper.saveAuthor(loginResult);
                            mWorkerPost.onPost(WorkerState.create(2, true));
                            break;
                        case "10902011":
                            mWorkerPost.onPost(WorkerState.error(2, new Exception("可视化门铃错误:10902011用户不存在"), "可视化门铃错误:10902011用户不存在"));
                            break;
                        case "10902003":
                            mWorkerPost.onPost(WorkerState.error(2, new Exception("可视化门铃错误:10902003用户密码错误"), "可视化门铃错误:10902003用户密码错误"));
                            break;
                        default:
                            mWorkerPost.onPost(WorkerState.error(2, new Exception("可视化门铃登录失败:" + loginResult.getError_code()), "可视化门铃登录失败:" + loginResult.getError_code()));
                            break;
                    }
                } catch (Exception e) {
                    mWorkerPost.onPost(WorkerState.error(0, e, "LoginResult:" + e.getMessage()));
                }
            }

            @Override
            public void onError(String msg, Throwable e) {
                // Request-level errors post the message with code 2.
                mWorkerPost.onPost(WorkerState.error(2, e, "可视化门铃错误:" + msg));
            }
        };
    }


    @Override
    protected void onStart(Intent intent) {

    }

}
