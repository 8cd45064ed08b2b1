/*
 * Receives the P2P library's IP2P callbacks. It forwards connect ready, accept and reject to
 * whatever P2PPlayer is in p2pPlayer, and the timed alarm callback to allArmingListener. Each
 * forward is skipped while its target is null, so callbacks that arrive before
 * MonitoerActivity.start() installs a player are dropped. The playback-status callback only logs,
 * and the remaining callbacks do nothing.
 */
package com.raltara;

import com.raltara.listener.AllarmingWitghTime;
import com.raltara.listener.P2PPlayer;
import com.p2p.core.P2PInterface.IP2P;

import timber.log.Timber;

public class P2PListener implements IP2P {
    /**
     * Replaced on each MonitoerActivity.start(), so the connect, accept and reject events reach
     * only the screen that started last.
     */
    public P2PPlayer p2pPlayer;
    /**
     * While this is null, timed alarm callbacks are ignored.
     */
    AllarmingWitghTime allArmingListener;

    public void vConnectReady() {
        if (p2pPlayer != null) p2pPlayer.onConnectReady();
    }

    @Override
    public void vRetPlayBackStatus(int status) {//mp4回放状态回调
        Timber.e("vRetPlayBackStatus");
    }

    public void vAccept(int streamType, int channel) {
        if (p2pPlayer != null) p2pPlayer.onAccept(streamType, channel);
    }

    /**
     * 挂断、拒绝回调
     */
    public void vReject(String devId, int arg1, int arg2, int arg3) {
        // The device ID arrives in onReject as its msg parameter.
        if (p2pPlayer != null) p2pPlayer.onReject(devId, arg1, arg2, arg3);
    }

    /**
     * 监控定时报警显示
     */
    @Override
    public void vAllarmingWitghTime(String sDevID, int gwAlarmType, int nIndex,
                                    int nAlarmHour, int nAlarmMin, int nAlarmDuration,
                                    String start_date, String end_date,
                                    String sDveDateWeek, String sDveDateExpand,
                                    int enabled) {
        if (allArmingListener != null) allArmingListener.onAllarmingWitghTime(sDevID, gwAlarmType, nIndex, nAlarmHour, nAlarmMin, nAlarmDuration, start_date, end_date, sDveDateWeek, sDveDateExpand, enabled);
    }

    @Override
    public void vCalling(boolean isOutCall, String threeNumber, int type) {

    }

    @Override
    public void vRecvAudioVideoData(byte[] aData, int aLen, int aFrames, long aTime, byte[] vData, int vLen, long vTime) {

    }

    @Override
    public void vAllarming(String srcId, int type, boolean isSupportExternAlarm, int group, int item, boolean isSupportDelAlarm) {

    }

    @Override
    public void vRetRTSPNotify(int type, String msg) {

    }

    @Override
    public void vRetPlayBackPos(int length, int currentPos) {

    }

    @Override
    public void vRetPlaySize(int width, int height) {

    }

    @Override
    public void vRetPlayNumber(int number, int[] data) {

    }

    @Override
    public void vRetPostFromeNative(int what, int iDesID, int arg1, int arg2, String msgStr) {

    }

    @Override
    public void vChangeVideoMask(int state) {

    }

    @Override
    public void vGXNotifyFlag(int flag) {

    }

    @Override
    public void vRetNewSystemMessage(int iSystemMessageType, int iSystemMessageIndex) {

    }

    @Override
    public void vRetUserData(byte cmd, byte option, int[] data) {

    }
}
