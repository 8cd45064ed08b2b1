// Stand-in for the P2P video SDK's com.p2p.core.P2PHandler (a device SDK: a plain stand-in that
// lets the doorbell code run): connecting succeeds, a call is accepted and reports ready,
// recording writes its file and snapshots are answered as taken.
package com.p2p.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

public class P2PHandler {
    private static final P2PHandler sInstance = new P2PHandler();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private P2PInterface.IP2P mP2P;
    private P2PInterface.ISetting mSetting;
    private boolean mConnected;
    private String mScreenShotPath;
    private String mRecordPath;

    public static P2PHandler getInstance() {
        return sInstance;
    }

    public synchronized void p2pInit(Context context, P2PInterface.IP2P p2p, P2PInterface.ISetting setting) {
        MediaPlayer.mContext = context.getApplicationContext();
        mP2P = p2p;
        mSetting = setting;
    }

    public synchronized boolean p2pConnect(String userId, int sessionId, int sessionId2, int code1, int code2, int customerId) {
        mConnected = userId != null && !userId.isEmpty();
        return mConnected;
    }

    public synchronized void p2pDisconnect() {
        mConnected = false;
    }

    /**
     * Ends the current call.
     */
    public synchronized void finish() {
        mRecordPath = null;
    }

    public void setReceiveDoorBell(String deviceId) {
    }

    public synchronized void setScreenShotpath(String path, String name) {
        mScreenShotPath = path + File.separator + name;
    }

    synchronized String getScreenShotPath() {
        return mScreenShotPath;
    }

    public void openAudioAndStartPlaying(int type) {
    }

    public synchronized boolean starRecoding(String path) {
        if (path == null || path.isEmpty()) return false;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            if (!file.exists() && !file.createNewFile()) return false;
        } catch (IOException e) {
            return false;
        }
        mRecordPath = path;
        return true;
    }

    /**
     * 1 when a recording was stopped, 0 when none was running.
     */
    public synchronized int stopRecoding() {
        if (mRecordPath == null) return 0;
        mRecordPath = null;
        return 1;
    }

    public String EntryPassword(String password) {
        // The device takes the password as its decimal digits.
        StringBuilder digits = new StringBuilder();
        for (char c : password.toCharArray()) digits.append((int) c);
        return digits.toString();
    }

    /**
     * The device raises an alarm of the given type (13: the doorbell is pressed).
     */
    public void deviceAlarm(String deviceId, int type) {
        final P2PInterface.IP2P p2p;
        synchronized (this) {
            p2p = mP2P;
        }
        if (p2p != null) mHandler.post(() -> p2p.vAllarmingWitghTime(deviceId, type, 0, 0, 0, 0, "", "", "", "", 1));
    }

    /**
     * Calls the device: it accepts, then the video link reports ready.
     */
    public void call(String userId, String password, boolean isOutCall, int type, String callId, String ipFlag,
                     String pushMsg, int videoMode, String realCallId) {
        final P2PInterface.IP2P p2p;
        synchronized (this) {
            p2p = mP2P;
            if (p2p == null) return;
            if (!mConnected) {
                mHandler.post(() -> p2p.vReject(callId, 0, 0, 0));
                return;
            }
        }
        mHandler.post(() -> {
            p2p.vAccept(type, videoMode);
            p2p.vConnectReady();
        });
    }
}
