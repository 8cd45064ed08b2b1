/*
 * Encodes and decodes a byte frame laid out as two 0x7E bytes, then source, target, order, the
 * payload bytes, and finally 0x01 0x0D 0x0A. The constructor builds the array once and getBytes
 * returns it. Both parse methods read the fields back out of hex text and call the constructor, so
 * the bytes of a parsed packet are rebuilt from those fields.
 */
package com.nordemex.music.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.soldavex.seani.utility.HelperString;

public class MusicPacket {
    /**
     * 指令
     **/
    private int mOrder;
    public int getOrder(){
        return mOrder;
    }
    /**
     * 内容
     **/
    private String mInfo;
    public String getInfo(){
        return mInfo;
    }

    private byte[] mBytes;

    /**
     * Each int is cast to byte, so only its low 8 bits are kept; 0xC6 is unchanged, and 80 becomes
     * 0x50.
     */
    public MusicPacket(int orderSource, int orderTarget, int order, String info) {
        this.mOrder = order;
        this.mInfo = info;
        byte[] infobyte = null;
        if (mInfo != null) infobyte = HelperString.HexstrToByte(mInfo);
        if (infobyte != null) {
            // The five header bytes plus the three trailer bytes give the base size of 8.
            mBytes = new byte[8 + infobyte.length];
        } else {
            mBytes = new byte[8];
        }

        mBytes[0] = 0x7E;
        mBytes[1] = 0x7E;
        mBytes[2] = (byte) orderSource;
        mBytes[3] = (byte) orderTarget;
        mBytes[4] = (byte) order;
        int i = 5;
        if (infobyte != null) {
            for (byte bb : infobyte) {
                mBytes[i] = bb;
                i++;
            }
        }
        // At this point i sits just past the last payload byte, so the trailer fills the final
        // three slots.
        mBytes[i] = 0x01;
        mBytes[i + 1] = 0x0D;
        mBytes[i + 2] = 0x0A;

    }

    @Nullable
    public static MusicPacket parse(@Nullable String content) {
        if (TextUtils.isEmpty(content)) return null;
        String sContent = content.replace(" ", "").toUpperCase();
        // Bad hex digits or a substring that is too short throw inside the try block, and the
        // method then returns null.
        try {
            int indexBe = sContent.indexOf("7E7E");
            int indexEn = sContent.indexOf("0D0A");
            // Twelve characters is the shortest frame before 0D0A: 7E7E, then two hex digits each
            // for source, target, order and the 01 trailer byte.
            if (indexBe == -1 || indexEn < (4 + 8)) return null;
            else {
                // The cut starts at index 4, so the text must begin with 7E7E; it also drops the
                // 01 just before the first 0D0A. For "7E7E0040C6010D0A" this gives "0040C6", which
                // is source 0, target 64 and order 0xC6.
                String temp = sContent.substring(4, indexEn - 2);
                int sour = Integer.parseInt(temp.substring(0, 2), 16);
                int tar = Integer.parseInt(temp.substring(2, 4), 16);
                int o = Integer.parseInt(temp.substring(4, 6), 16);
                String i = temp.substring(6, temp.length());
                return new MusicPacket(sour, tar, o, i);
            }
        } catch (Exception ignore) {
            // 指令无效
            return null;

        }
    }

    @Nullable
    public static MusicPacket parse(@NonNull byte[] frame) {
        // Frames shorter than 8 bytes are rejected. The hex text is neither stripped of spaces nor
        // upper-cased; apart from that, the steps match the string version.
        if (frame.length < 8) return null;
        String content = HelperString.bytesToHexString(frame);
        try {
            int indexBe = content.indexOf("7E7E");
            int indexEn = content.indexOf("0D0A");
            if (indexBe == -1 || indexEn < (4 + 8)) return null;
            else {
                String temp = content.substring(4, indexEn - 2);
                int sour = Integer.parseInt(temp.substring(0, 2), 16);
                int tar = Integer.parseInt(temp.substring(2, 4), 16);
                int o = Integer.parseInt(temp.substring(4, 6), 16);
                String i = temp.substring(6, temp.length());
                return new MusicPacket(sour, tar, o, i);
            }
        } catch (Exception ignore) {
            // 指令无效
            return null;

        }
    }

    /**
     * Returns the internal array itself, so changes made by a caller alter this packet.
     */
    public byte[] getBytes() {
        return mBytes;
    }
}
