/*
 * Runs a full-screen doorbell monitor screen. start() records the device and user IDs, pauses the
 * music service, loops a ringtone at two thirds of the maximum media volume, and wires the buttons
 * and the P2PPlayer callbacks onto the given P2PListener. Answering stops the ring, restores the
 * saved volume, clears the alarm flag through the view model and calls disPlay() to open the P2P
 * call; the callbacks then enable the controls or close the screen. play(), the listeners and
 * onDestroy() share the ringtone player, the AudioManager and the saved volume, and isCancel
 * decides whether the ring loops or the volume is put back.
 */
package com.raltara;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.raltara.listener.P2PPlayer;
import com.raltara.sjcl.args.SetArg;
import com.raltara.vModel.ViewModelRaltara;
import com.soldavex.seani.comm.AppConnection;
import com.soldavex.seani.comm.dal.remote.AppExecutors;
import com.soldavex.seani.comm.dal.remote.NetState;
import com.soldavex.seani.utility.HelperMachine;
import com.soldavex.seani.utility.HelperUI;
import com.nordemex.music.MusicService;
import com.nordemex.office.databinding.SbJkBinding;
import com.p2p.core.BaseMonitorActivity;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class MonitoerActivity extends BaseMonitorActivity {
    protected SbJkBinding mViewBinding;
    private String callID = "";
    private String callPwd = "yd2000";
    private String userId = "";
    /**
     * Set only after onConnectReady; onReject uses it to choose between finishing the screen and
     * showing an error the user can retry.
     */
    Boolean isSuccessed = false;
    Boolean isJt = false;
    /**
     * 0 while idle, 1 while a recording started by the record button is running.
     */
    private int recordFlag = 0;
    Boolean isMute = false;
    P2PListener mP2PListener;

    /**
     * Media volume saved before the ringtone raises it; -1 means nothing is saved, so play() saves
     * it and the restore paths skip the restore.
     */
    int currentVolume = -1;
    /**
     * Ringtone volume; 0 means it is not yet applied. Once set, the repeated play() calls of the
     * loop leave both the saved and the applied volume as they are.
     */
    int maxVolume = 0;
    String mUserCode;
    /**
     * Once true, the ringtone stops looping and its completion or error restores the saved volume.
     */
    boolean isCancel = false;
    ViewModelRaltara mViewModelRaltara = new ViewModelRaltara();
    public Runnable finishRun;
    /**
     * Static, so every instance of this screen shares one ringtone player and one AudioManager.
     */
    private static AudioManager audioMgr;
    private static MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, com.nordemex.office.R.layout.sb_jk);
        HelperMachine.hidePhoneBottomMenu(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initUI();
        // Controls stay disabled until the P2P connection reports ready.
        setEnable(false);
    }

    void initUI() {
        // The retry action runs the call again, for example after onReject has shown the error
        // state.
        mViewBinding.setRetryCallback(() -> {
            disPlay();
        });
        pView = mViewBinding.p2pview;
        initP2PView(7, 1);
    }

    /**
     * Entry point for a ring. It expects onCreate to have run and p2PListener to be non-null,
     * since initListener assigns its p2pPlayer. Resetting isCancel lets the new ringtone loop.
     */
    public void start(String userId, String callID, String mUserCode, P2PListener p2PListener) {
        this.userId = userId;
        this.callID = callID;
        this.mUserCode = mUserCode;
        this.mP2PListener = p2PListener;
        this.isCancel = false;
        this.isJt = false;
        stopMusic();
        play();
        HelperMachine.wakeUpAndUnlock(this);
        initListener();
    }

    void resetMusic() {
        MusicService musicService = AppConnection.getOpened(MusicService.class);
        if (musicService != null) {
            musicService.reset();
        }
    }

    void stopMusic() {
        MusicService musicService = AppConnection.getOpened(MusicService.class);
        if (musicService != null) {
            musicService.pause();
        }
    }

    /**
     * Each call creates a new player for the raw ringtone, and the completion and error listeners
     * call play() again to loop it.
     */
    void play() {
        //在res文件夹下创建raw目录 然后把要播放的文件复制到raw目录下
//       或者你可以用其它的方式去实例化对象
        mediaPlayer = MediaPlayer.create(com.p2p.core.MediaPlayer.mContext, com.nordemex.office.R.raw.ml1);
        audioMgr = (AudioManager) com.p2p.core.MediaPlayer.mContext.getSystemService(Context.AUDIO_SERVICE);
        //当前媒体音量
        if (currentVolume == -1)
            currentVolume = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        //最大媒体音量
        if (maxVolume == 0) {
            // Example: with a maximum media volume of 15 the ring plays at 15 * 2 / 3 = 10; with
            // 7, integer division gives 4.
            maxVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // 播放2/3音量
            maxVolume = maxVolume * 2 / 3;
            audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_PLAY_SOUND);
        }
        //开始播放
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                // Releasing here is needed because the next loop creates a fresh player rather
                // than reusing this one.
                mediaPlayer.stop();
                mediaPlayer.release();
                // 未取消则循环播放，否则还原音量
                if (!isCancel) {
                    play();
                } else if (audioMgr != null && currentVolume != -1) {
                    audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume,
                            AudioManager.FLAG_PLAY_SOUND);
                    // Clearing both sentinels lets the next start() save the user's volume again.
                    maxVolume = 0;
                    currentVolume = -1;
                }
            }
        });
        //发生错误的监听
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Timber.e("音乐播放错误" + what + "|" + extra);
                try {
                    mediaPlayer.release();
                } catch (Exception ex) {

                }
                if (!isCancel) {
                    play();
                } else if (audioMgr != null && currentVolume != -1) {
                    audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume,
                            AudioManager.FLAG_PLAY_SOUND);
                    maxVolume = 0;
                    currentVolume = -1;
                }
                return false;
            }
        });
    }

    public void setEnable(Boolean enable) {
        mViewBinding.mkf.setEnabled(enable);
        mViewBinding.pz.setEnabled(enable);
        mViewBinding.fd.setEnabled(enable);
        mViewBinding.sy.setEnabled(enable);
        mViewBinding.km.setEnabled(enable);
        mViewBinding.sp.setEnabled(enable);
    }

    /**
     * Sends a SetArg with type "0" for this device and user to the view model's doSetBjData task.
     */
    public void clearBj() {
        SetArg setArg = new SetArg();
        setArg.devID = callID;
        setArg.type = "0";
        setArg.userCode = mUserCode;
        mViewModelRaltara.doSetBjData.startTask(setArg);
    }

    public void initListener() {
        // The result of clearBj is not handled here.
        mViewModelRaltara.doSetBjData.observe(this, putStatus -> {
        });

        //接听
        mViewBinding.jt.setOnClickListener(view -> {
            // isCancel is set before the release so no pending completion can restart the loop;
            // nulling mediaPlayer keeps onDestroy from releasing it a second time.
            isCancel = true;
            isJt = true;
            // 接听后铃声停止并还原音量（stop 之后不会再回调完成）
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (audioMgr != null && currentVolume != -1) {
                audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);
                maxVolume = 0;
                currentVolume = -1;
            }
            clearBj();
            mViewBinding.linlayLd.setVisibility(View.GONE);
            P2PHandler.getInstance().setReceiveDoorBell(callID);
            disPlay();
        });
        //取消
        mViewBinding.qx.setOnClickListener(view -> {
            // The ring and the saved volume are cleaned up in onDestroy, which runs after
            // finish().
            isCancel = true;
            clearBj();
            mViewBinding.linlayLd.setVisibility(View.GONE);
            P2PHandler.getInstance().setReceiveDoorBell(callID);
            MonitoerActivity.this.finish();
        });
        //断线
        mViewBinding.fd.setOnClickListener(view -> {
            MonitoerActivity.this.finish();
        });
        //拍照
        mViewBinding.pz.setOnClickListener(view -> {
            // The screenshot goes to the public Pictures directory and is named with the
            // millisecond time, as raltara_<millis>.jpg.
            final String PHOTO_PATH = Environment.getExternalStorageDirectory().getPath() + "/"
                    + Environment.DIRECTORY_PICTURES;
            String PHRT_NAME = "raltara_" + System.currentTimeMillis() + ".jpg";
            P2PHandler.getInstance().setScreenShotpath(PHOTO_PATH, PHRT_NAME);
            captureScreen(-1);
            HelperUI.alert(this, "截图成功");
        });
        //录像
        mViewBinding.sp.setOnClickListener(view -> {
            //录像
            if (recordFlag == 0) {
                // recordFlag moves to 1 only when the recording actually started, so after a
                // failed start the next tap tries to start again.
                if (startMoniterRecoding()) {
                    recordFlag = 1;
                    HelperUI.alert(this, "开始录像");
                }

            } else {
                stopMoniterReocding();
                // Stopping always resets the flag, even when stopRecoding reports a failure.
                recordFlag = 0;
                HelperUI.alert(this, "停止录像");
            }
        });
        //对讲
        mViewBinding.mkf.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Press to talk: pressing calls setMute(false) and releasing calls setMute(true);
                // other actions return false, so they are not consumed.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下
                        HelperUI.alert(MonitoerActivity.this, "打开对讲");
                        setMute(false);
                        break;
                    case MotionEvent.ACTION_UP:      //抬起
                        HelperUI.alert(MonitoerActivity.this, "关闭对讲");
                        setMute(true);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        //声音
        mViewBinding.sy.setOnClickListener(view -> {
            changeMuteState();
        });
        //切换码流
        mViewBinding.km.setOnClickListener(view -> {
        });
        // Replaces any player installed by an earlier start(); P2PListener forwards its connect,
        // accept and reject callbacks here.
        mP2PListener.p2pPlayer = new P2PPlayer() {
            @Override
            public void onConnectReady() {
                MonitoerActivity.this.isSuccessed = true;
                MonitoerActivity.this.mViewBinding.setState(NetState.success());
                pView.sendStartBrod();
                // Enabling the views is posted to the main thread because this callback can arrive
                // on another thread.
                AppExecutors.getDefault().mainThread().execute(() -> {
                    MonitoerActivity.this.setEnable(true);
                });
            }

            @Override
            public void onAccept(int streamType, int channel) {
                // The accepted stream type and channel go into P2PView's static fields before
                // audio and playback are opened.
                P2PView.type = streamType;
                P2PView.scale = channel;
                P2PHandler.getInstance().openAudioAndStartPlaying(1);
            }

            @Override
            public void onReject(String msg, int arg1, int arg2, int arg3) {
                MonitoerActivity.this.isCancel = true;
                AppExecutors.getDefault().mainThread().execute(() -> {
                    MonitoerActivity.this.setEnable(false);
                });
                // After a working connection a hang-up closes the screen. Before one, the error
                // state is shown so the retry action can call again.
                if (MonitoerActivity.this.isSuccessed) {
                    MonitoerActivity.this.finish();
                } else {
                    MonitoerActivity.this.mViewBinding.setState(NetState.error(new Exception("监控挂断")));
                }
            }
        };
    }

    /**
     * Saves to <external storage>/gwellvideorec/<callID>/raltara_yyyy_MM_dd_HH_mm_ss.mp4. The name
     * has one-second precision. Returns whether the recording started.
     */
    public boolean startMoniterRecoding() {
        String pathName = "";
        try {
            // NoSuchFieldException is thrown only to jump to the catch below, which shows the
            // no-card toast and returns false; a NullPointerException from the storage calls is
            // handled the same way.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) {
                String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "gwellvideorec" + File.separator + callID;
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                //时间精度是秒
                long timestamp = System.currentTimeMillis();
                String timeStr = "raltara_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date(timestamp));
                pathName = file.getPath() + File.separator + timeStr + ".mp4";
            } else {
                // If storage is not mounted, no recording is started.
                throw new NoSuchFieldException("sd卡");
            }
        } catch (NoSuchFieldException | NullPointerException e) {
            Toast.makeText(this, " 没有内存卡", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        }
        Log.e("dxsTest", "pathName:" + pathName);
        // The result decides both the toast and the return value that sets recordFlag.
        if (P2PHandler.getInstance().starRecoding(pathName)) {
            Toast.makeText(this, " 正在录像", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            Toast.makeText(this, " 初始化录像失败", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public void stopMoniterReocding() {
        // A return of 0 is treated as a failed stop.
        if (P2PHandler.getInstance().stopRecoding() == 0) {
            Toast.makeText(this, " 录像不正常", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, " 停止录像", Toast.LENGTH_SHORT).show();
        }
    }

    private void changeMuteState() {
        // 切换静音状态
        isMute = !isMute;
        // Unmuting sets the media stream to its maximum, not to the level it had before muting;
        // flag 0 shows no volume UI.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            if (isMute) {
                HelperUI.alert(this, "关闭声音");
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            } else {
                HelperUI.alert(this, "打开声音");
                // 是媒体音量
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            }
        }
    }

    /**
     * isSuccessed is cleared before each call, so a reject that comes before the connection shows
     * the error instead of finishing. The stored password is passed through EntryPassword before
     * the call.
     */
    public void disPlay() {
        isSuccessed = false;
        mViewBinding.setState(NetState.loading());
        String newPwd = P2PHandler.getInstance().EntryPassword(callPwd);
        P2PHandler.getInstance().call(userId, newPwd, true, 1, callID, "", "", 2, callID);
    }

    @Override
    public void onDestroy() {
        // isCancel is set first, so a completion callback arriving during this teardown does not
        // start the ringtone again.
        isCancel = true;
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
        try {
            // The volume is restored only if a ring saved it and nothing has restored it yet;
            // audioMgr is then dropped from the static field.
            if (currentVolume != -1 && audioMgr != null) {
                audioMgr.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        currentVolume,
                        AudioManager.FLAG_PLAY_SOUND);
                maxVolume = 0;
                currentVolume = -1;
                audioMgr = null;
            }
        } catch (Exception e) {

        }
        // Next, the doorbell is marked received, the P2P session is finished and the music service
        // is reset; finishRun runs last, after super.onDestroy().
        P2PHandler.getInstance().setReceiveDoorBell(callID);
        P2PHandler.getInstance().finish();
        resetMusic();
        super.onDestroy();
        if (finishRun != null) finishRun.run();
    }

    @Override
    public int getActivityInfo_2() {
        return 0;
    }

    @Override
    protected void onCaptureScreenResult(boolean isSuccess, int localIndex) {

    }


    @Override
    protected void onExit() {

    }


    @Override
    protected void onGoBack() {

    }

    @Override
    protected void onGoFront() {

    }


    @Override
    protected void onP2PViewFilling() {

    }

    @Override
    protected void onP2PViewSingleTap() {

    }

    @Override
    protected void onVideoPTS(long pts) {

    }

    @Override
    protected void turnCamera() {
    }
}
