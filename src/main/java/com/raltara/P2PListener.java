package com.raltara;

import com.raltara.listener.AllarmingWitghTime;
import com.raltara.listener.P2PPlayer;
import com.p2p.core.P2PInterface.IP2P;

import timber.log.Timber;

/**
 * Adapter for native P2P callbacks. Connect, accept and reject are forwarded to p2pPlayer, which
 * MonitoerActivity assigns in initListener. The other callbacks are ignored.
 */
public class P2PListener implements IP2P {
    public P2PPlayer p2pPlayer;
    AllarmingWitghTime allArmingListener;

    /**
     * If p2pPlayer is not assigned yet, the event is dropped.
     */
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
        // The first argument is handed on as the message parameter of onReject.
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
        // Forwarded only when allArmingListener is set. Otherwise the alarm schedule is dropped.
        if (allArmingListener != null) allArmingListener.onAllarmingWitghTime(sDevID, gwAlarmType, nIndex, nAlarmHour, nAlarmMin, nAlarmDuration, start_date, end_date, sDveDateWeek, sDveDateExpand, enabled);
    }

    @Override
    public void vCalling(boolean b, String s, int i) {

    }

    @Override
    public void vRecvAudioVideoData(byte[] bytes, int i, int i1, long l, byte[] bytes1, int i2, long l1) {

    }

    @Override
    public void vAllarming(String s, int i, boolean b, int i1, int i2, boolean b1) {

    }

    @Override
    public void vRetRTSPNotify(int i, String s) {

    }

    @Override
    public void vRetPlayBackPos(int i, int i1) {

    }

    @Override
    public void vRetPlaySize(int i, int i1) {

    }

    @Override
    public void vRetPlayNumber(int i, int[] ints) {

    }

    @Override
    public void vRetPostFromeNative(int i, int i1, int i2, int i3, String s) {

    }

    @Override
    public void vChangeVideoMask(int i) {

    }

    @Override
    public void vGXNotifyFlag(int i) {

    }

    @Override
    public void vRetNewSystemMessage(int i, int i1) {

    }

    @Override
    public void vRetUserData(byte b, byte b1, int[] ints) {

    }
}
