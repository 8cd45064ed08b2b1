/*
 * Keeps a TCP link to the user's music host and runs a polling loop over it. start opens the link
 * once. On connect, the service polls the server every second for this device's orders and
 * forwards each one to the host, sends a heartbeat every ten seconds, and asks the host for its
 * play state and song name. Replies update mState, mLoop and mName, and any change is reported
 * back to the server. A failed or closed link cancels both timers and retries after five seconds
 * while isRun holds.
 */
package com.nordemex.music;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.koushikdutta.async.AsyncServer;
import com.nordemex.music.data.MusicOrders;
import com.nordemex.music.data.MusicPacket;
import com.nordemex.music.sjcl.args.ArgsOrder;
import com.nordemex.music.sjcl.ly.sj.EntityOrder;
import com.nordemex.music.vModel.ViewModelMusic;
import com.nordemex.office.App;
import com.nordemex.office.sjcl.ly.sj.UserEntity;
import com.soldavex.seani.comm.dal.remote.AppExecutors;
import com.soldavex.seani.comm.factory.ObservableFactory;
import com.soldavex.seani.comm.service.BaseService;
import com.soldavex.seani.comm.worker.IWorkerPost;
import com.soldavex.seani.comm.worker.WorkerState;
import com.soldavex.seani.utility.HelperSocket;
import com.soldavex.seani.utility.HelperString;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * 背景音乐：连接音乐主机(用户的 SER_IP，"地址:端口")，转发服务器上本设备的音乐指令，
 * 并把主机回复的播放状态、循环模式和歌名报告给服务器。
 */
public class MusicService extends BaseService {
    /**
     * 音乐主机的端口，SER_IP 未带端口时使用
     */
    public static final int MUSIC_PORT = 8000;

    ViewModelMusic mViewModelMusic = new ViewModelMusic();
    HelperSocket mSocket;
    IWorkerPost<Boolean> mUIPost;//回调
    /**
     * isRun blocks a second start and ends the retry loop, while isConnected gates every send.
     */
    boolean isRun = false, isConnected = false;
    /**
     * 主机的播放状态("1"播放 "0"暂停)、循环模式("1"循环)和歌名，null 为未知
     */
    String mState, mLoop, mName;
    /**
     * pause() 暂停了正在播放的音乐，reset() 时恢复
     */
    boolean isPausedByMe = false;
    /**
     * Kept so that each timer can be cancelled before a new one starts, so repeated connects do
     * not stack timers.
     */
    private Disposable mHeartDisposable, mOrderDisposable, mReconnectDisposable;

    @Override
    protected void onInit() {

    }

    @Override
    protected void onInitListener() {
        mViewModelMusic.doGetOrderData.observe(this, data -> {
            if (data != null && data.getResult() != null) {
                for (EntityOrder item : data.getResult()) {
                    // Each order's hex message is parsed; orders that fail to parse are skipped,
                    // and the rest are forwarded in the order received.
                    MusicPacket packet = MusicPacket.parse(item.HEX_MESSAGE);
                    if (packet != null) {
                        send(MusicOrders.getBasicPacket(packet));
                    }
                }
            }
        });
        mViewModelMusic.doSetOrderData.observe(this, data -> {
        });
    }

    @Override
    protected void onStart(Intent intent) {

    }

    @Override
    public void onDestroy() {
        // Both flags drop before the socket closes, so a close callback from it schedules no
        // retry: reconnect stops at isRun, and once mSocket is null the callback returns at its
        // own check.
        isRun = false;
        isConnected = false;
        if (mSocket != null) mSocket.close();
        mSocket = null;
        super.onDestroy();
    }

    public void start(@NonNull IWorkerPost<Boolean> iWorkerPost) {
        // The callback is replaced before the isRun check, so a second start only redirects
        // results to the new listener.
        mUIPost = iWorkerPost;
        if (isRun) return;
        isRun = true;
        Timber.e("MusicServiceStart");
        connect();
    }

    /**
     * 暂停正在播放的音乐
     */
    public void pause() {
        // Only acts while the host reports playing; the same play packet serves here to pause and
        // in reset to resume.
        if ("1".equals(mState)) {
            isPausedByMe = true;
            send(MusicOrders.getMusicPlayPacket());
        }
    }

    /**
     * 恢复 pause() 前的播放
     */
    public void reset() {
        if (isPausedByMe) {
            isPausedByMe = false;
            // Skips the packet when the host is already playing again, so a resume made elsewhere
            // is not undone.
            if (!"1".equals(mState)) send(MusicOrders.getMusicPlayPacket());
        }
    }

    void connect() {
        UserEntity user = App.getDefault().getUserEntity();
        if (user == null || TextUtils.isEmpty(user.SER_IP)) {
            post(WorkerState.error(0, new Exception("背景音乐主机地址未设置"), "背景音乐主机地址未设置"));
            return;
        }
        String host = user.SER_IP.trim();
        int port = MUSIC_PORT;
        int index = host.lastIndexOf(':');
        if (index > 0) {
            port = Integer.parseInt(host.substring(index + 1));
            host = host.substring(0, index);
        }
        HelperSocket socket = new HelperSocket();
        // mSocket is set before any callback can fire. Both callbacks compare against it, so
        // events from a socket replaced by a later connect or cleared in onDestroy are dropped.
        mSocket = socket;
        socket.setOnConnected(ex -> {
            if (socket != mSocket) return;
            if (ex != null) {
                post(WorkerState.error(0, ex, "背景音乐连接失败:" + ex.getMessage()));
                reconnect();
            } else {
                isConnected = true;
                post(WorkerState.create(0, true));
                // Polling starts first, then the state and name queries fill mState and mName for
                // pause, reset and the server report.
                checkOrder();
                send(MusicOrders.getPlayStatePacket());
                send(MusicOrders.getMusicNamePacket());
            }
        });
        socket.setOnConnectClosed(ex -> {
            if (socket != mSocket) return;
            isConnected = false;
            post(WorkerState.error(0, "背景音乐连接已关闭", HelperSocket.SOCKET_CLOSED));
            reconnect();
        });
        socket.Open(host, port);
    }

    /**
     * 连接断开后每 5 秒重连一次，直到连上或服务停止
     */
    void reconnect() {
        // All three timers are cancelled even when the service is stopping, so no polling or
        // heartbeat runs on a dead link and at most one retry is pending.
        ObservableFactory.with(this).del(mHeartDisposable);
        ObservableFactory.with(this).del(mOrderDisposable);
        ObservableFactory.with(this).del(mReconnectDisposable);
        if (!isRun) return;
        // Starts one five-second timer per call; a failed connect calls reconnect again, which
        // repeats the wait.
        Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.single())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mReconnectDisposable = d;
                        ObservableFactory.with(MusicService.this).add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Checked again after the wait, because the service may have stopped or
                        // reconnected in the meantime.
                        if (isRun && !isConnected) connect();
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
     * 每秒取一次服务器上本设备的音乐指令，每 10 秒发一次心跳
     */
    void checkOrder() {
        // Old timers are cancelled first, so a reconnect leaves one poll and one heartbeat
        // running.
        ObservableFactory.with(this).del(mOrderDisposable);
        ObservableFactory.with(this).del(mHeartDisposable);
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.single())//单工
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mOrderDisposable = d;
                        ObservableFactory.with(MusicService.this).add(d);
                    }

                    @Override
                    public synchronized void onNext(Long aLong) {
                        // With no device id there is nothing to ask for, so the tick is skipped.
                        if (App.getDefault().getDevID() == null) return;
                        mViewModelMusic.doGetOrderData.startTask(App.getDefault().getDevID());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        Observable.interval(10, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mHeartDisposable = d;
                        ObservableFactory.with(MusicService.this).add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        send(MusicOrders.getHeartPacket());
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
     * 指令在连接的线程上排队发送，与主机的回复同在一个线程
     */
    void send(MusicPacket packet) {
        // The socket is read once, so the null check and the queued lambda use the same instance
        // even if connect or onDestroy replaces mSocket.
        HelperSocket socket = mSocket;
        if (socket == null || !isConnected) return;
        AsyncServer.getDefault().post(() -> socket.sendOrder(packet.getBytes(), state -> {
            // A failed send is only logged; recovery is left to the close callback.
            if (state.getError() != null || !TextUtils.isEmpty(state.getErrorMsg())) {
                Timber.w("背景音乐指令失败:" + state.getErrorMsg());
            } else if (state.getResult() != null) {
                onReply(MusicPacket.parse(state.getResult()));
            }
        }));
    }

    /**
     * 记下主机回复的状态，有变化时报告给服务器
     */
    void onReply(MusicPacket packet) {
        if (packet == null) return;
        // Starts from the stored values, so a reply changes only the field it carries.
        String state = mState, loop = mLoop, name = mName;
        switch (packet.getOrder()) {
            case MusicOrders.TCPCMD_PLAY_PAUSE:
            case MusicOrders.TCPCMD_PLAYSTATUS:
                // Info "31" maps to playing "1", and any other value maps to "0".
                state = "31".equals(packet.getInfo()) ? "1" : "0";
                break;
            case MusicOrders.TCPCMD_LOOPMODE:
                loop = "30".equals(packet.getInfo()) ? "1" : "0";
                break;
            case MusicOrders.TCPCMD_SONGNAME:
                // The info hex string is converted to bytes and read as UTF-8.
                name = new String(HelperString.HexstrToByte(packet.getInfo()), StandardCharsets.UTF_8);
                break;
            default:
                return;
        }
        if (TextUtils.equals(state, mState) && TextUtils.equals(loop, mLoop) && TextUtils.equals(name, mName)) return;
        mState = state;
        mLoop = loop;
        mName = name;
        ArgsOrder args = new ArgsOrder();
        args.DevID = App.getDefault().getDevID();
        // An unknown state or loop goes out as "0" and a missing name as "-1"; DevID may be null
        // here.
        args.State = mState == null ? "0" : mState;
        args.Loop = mLoop == null ? "0" : mLoop;
        args.Name = TextUtils.isEmpty(mName) ? "-1" : mName;
        mViewModelMusic.doSetOrderData.startTask(args);
    }

    void post(WorkerState<Boolean> state) {
        // Nothing is posted before start sets the callback, and results run on the main thread.
        if (mUIPost == null) return;
        AppExecutors.getDefault().mainThread().execute(() -> mUIPost.onPost(state));
    }
}
