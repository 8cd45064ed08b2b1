// Stand-in for the P2P video SDK's com.p2p.core.P2PInterface (a device SDK: a plain stand-in
// that lets the doorbell code run): the callback types the app hands to P2PHandler.p2pInit.
package com.p2p.core;

public class P2PInterface {
    /**
     * Link and call events of the device.
     */
    public interface IP2P {
        void vConnectReady();

        void vAccept(int streamType, int channel);

        void vReject(String devId, int arg1, int arg2, int arg3);

        void vRetPlayBackStatus(int status);

        void vAllarmingWitghTime(String sDevID, int gwAlarmType, int nIndex, int nAlarmHour, int nAlarmMin,
                                 int nAlarmDuration, String start_date, String end_date, String sDveDateWeek,
                                 String sDveDateExpand, int enabled);

        void vCalling(boolean isOutCall, String threeNumber, int type);

        void vRecvAudioVideoData(byte[] aData, int aLen, int aFrames, long aTime, byte[] vData, int vLen, long vTime);

        void vAllarming(String srcId, int type, boolean isSupportExternAlarm, int group, int item, boolean isSupportDelAlarm);

        void vRetRTSPNotify(int type, String msg);

        void vRetPlayBackPos(int length, int currentPos);

        void vRetPlaySize(int width, int height);

        void vRetPlayNumber(int number, int[] data);

        void vRetPostFromeNative(int what, int iDesID, int arg1, int arg2, String msgStr);

        void vChangeVideoMask(int state);

        void vGXNotifyFlag(int flag);

        void vRetNewSystemMessage(int iSystemMessageType, int iSystemMessageIndex);

        void vRetUserData(byte cmd, byte option, int[] data);
    }

    /**
     * Answers of the device to setting requests.
     */
    public interface ISetting {
        void vRetDeviceNotSupport(String deviceId);
    }
}
