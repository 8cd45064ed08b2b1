/*
 * Defines the command codes used in music-control frames and factory methods that build a
 * MusicPacket for the commands the app sends. Commands with no payload use target 64 (0x40) and
 * null info. Loop mode and volume carry a two-character hex payload and use target 80 (0x50).
 * getBasicPacket takes a received packet and rebuilds it through these same factories, so the
 * rebuilt frame always has source 0 and the matching standard target.
 */
package com.nordemex.music.data;

import android.support.annotation.NonNull;

public class MusicOrders {

    /**
     * 心跳
     **/
    public static final int TCPCMD_PALPITANT = 0xC0;

    /**
     * 播放/暂停
     **/
    public static final int TCPCMD_PLAY_PAUSE = 0XC1;

    /**
     * 下一首
     **/
    public static final int TCPCMD_NEXT = 0XC3;

    /**
     * 上一首
     **/
    public static final int TCPCMD_PRE = 0XC2;

    /**
     * 音乐循环模式
     **/
    public static final int TCPCMD_LOOPMODE = 0XC4;
    /**
     * 音量控制
     **/
    public static final int TCPCMD_VOL_CTRL = 0XC5;
    /**
     * 音量控制:设置
     **/
    public static final int TCPCMD_VOL_SET = 0XD2;
    /**
     * 音量控制：获取
     **/
    public static final int TCPCMD_VOL_GET = 0XD3;
    /**
     * 播放状态
     **/
    public static final int TCPCMD_PLAYSTATUS = 0XC6;
    /**
     * 关机 —— > 关闭主机
     **/
    public static final int TCPCMD_SHUTDOWN = 0XC7;
    /**
     * 时长
     **/
    public static final int TCPCMD_DURATION = 0XC8;

    /**
     * 播放位置
     **/
    public static final int TCPCMD_POSITION = 0XC9;

    /**
     * 歌名
     **/
    public static final int TCPCMD_SONGNAME = 0XCA;

    /**
     * 房间名称
     **/
    public static final int TCPCMD_ROOMNAME = 0XCB;
    /**
     * 更新进度
     **/
    public static final int TCPCMD_PROGRESS = 0XCC;
    /**
     * 媒体类型
     **/
    public static final int TCPCMD_MEDIATYPE = 0XCD;

    /**
     * 返回媒体列表大小
     **/
    public static final int TCPCMD_MEDIA_LIST_SIZE = 0XCE;
    /**
     * 返回媒体列表，字符串
     **/
    public static final int TCPCMD_GET_MEDIA_LIST = 0XCF;

    /**
     * 播放顺序号
     **/
    public static final int TCPCMD_PLAY_POS = 0XD0;

    /**
     * 歌手
     **/
    public static final int TCPCMD_ARTIST = 0XD1;


    /**
     * 获取循环模式的基本数据指令
     **/
    @NonNull
    public static MusicPacket getLoopModePacket(@NonNull Boolean loop) {
        // true gives "30" and false gives "31". getBasicPacket passes info.equals("30"), so a
        // received "30" is rebuilt as "30" and any other info is rebuilt as "31".
        if (loop) {
            return new MusicPacket(0, 80, TCPCMD_LOOPMODE, "30");
        }
        return new MusicPacket(0, 80, TCPCMD_LOOPMODE, "31");
    }

    /**
     * 获取播放状态基本数据指令
     **/
    @NonNull
    public static MusicPacket getPlayStatePacket() {
        // With null info the frame is 8 bytes long; for this call it is 7E 7E 00 40 C6 01 0D 0A.
        return new MusicPacket(0, 64, TCPCMD_PLAYSTATUS, null);
    }

    /**
     * 获取音乐名称 Basic Orders
     **/
    @NonNull
    public static MusicPacket getMusicNamePacket() {
        return new MusicPacket(0, 64, TCPCMD_SONGNAME, null);
    }

    /**
     * 获取音乐暂停/播放 Basic Orders
     **/
    @NonNull
    public static MusicPacket getMusicPlayPacket() {
        return new MusicPacket(0, 64, TCPCMD_PLAY_PAUSE, null);
    }

    /**
     * 获取心跳 Basic Orders
     **/
    @NonNull
    public static MusicPacket getHeartPacket() {
        return new MusicPacket(0, 64, TCPCMD_PALPITANT, null);
    }

    /**
     * 获取音量控制 Basic Orders
     **/
    @NonNull
    public static MusicPacket getVolCtrlPacket(@NonNull Boolean vol) {
        // The mapping is the reverse of loop mode: true gives "31". getBasicPacket tests for "31",
        // so "31" is kept and any other info becomes "30".
        if (vol) {
            return new MusicPacket(0, 80, TCPCMD_VOL_CTRL, "31");
        }
        return new MusicPacket(0, 80, TCPCMD_VOL_CTRL, "30");
    }

    /**
     * 获取上一首歌 Basic Orders
     **/
    @NonNull
    public static MusicPacket getMusicPrePacket() {
        return new MusicPacket(0, 64, TCPCMD_PRE, null);
    }

    /**
     * 获取下一首歌  Basic Orders
     */
    @NonNull
    public static MusicPacket getMusicNextPacket() {
        return new MusicPacket(0, 64, TCPCMD_NEXT, null);
    }

    /**
     * 将收到的指令转换为对应的基本指令，其他指令原样返回
     **/
    public static MusicPacket getBasicPacket(@NonNull MusicPacket packet) {
        // Only play/pause, previous, next, loop mode and volume control are rebuilt, and the
        // received source and target are dropped. The switch compares getOrder with the codes, and
        // parsed orders fall in 0..255, so 0xC1 and the other codes can match.
        MusicPacket resultPacket = null;
        switch (packet.getOrder()) {
            case TCPCMD_PLAY_PAUSE:
                resultPacket = getMusicPlayPacket();
                break;
            case TCPCMD_PRE:
                resultPacket = getMusicPrePacket();
                break;
            case TCPCMD_NEXT:
                resultPacket = getMusicNextPacket();
                break;
            case TCPCMD_LOOPMODE:
                resultPacket = getLoopModePacket(packet.getInfo().equals("30"));
                break;
            case TCPCMD_VOL_CTRL:
                resultPacket = getVolCtrlPacket(packet.getInfo().equals("31"));
                break;
            default:
                // Any other order, including heartbeat and play status, returns the same object
                // that was passed in.
                return packet;
        }
        return resultPacket;
    }
}
