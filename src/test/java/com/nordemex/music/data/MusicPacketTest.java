/*
 * Tests music protocol packets by comparing the hex of built frames with expected strings. Frames
 * are built with and without a payload and parsed from spaced text and from bytes. Malformed input
 * must be rejected. getBasicPacket must rebuild play/pause, previous, next, loop mode and volume
 * orders, and return any other packet unchanged.
 */
package com.nordemex.music.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MusicPacketTest {
    /**
     * This produces two upper-case digits per byte, matching the expected strings. Masking with
     * 0xFF stops negative bytes from being printed sign-extended.
     */
    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    @Test
    public void buildsFramesWithAndWithoutPayload() {
        assertEquals("7E7E0040C0010D0A", hex(MusicOrders.getHeartPacket().getBytes()));
        assertEquals("7E7E0050C431010D0A", hex(new MusicPacket(0, 80, MusicOrders.TCPCMD_LOOPMODE, "31").getBytes()));
    }

    @Test
    public void parsesTextAndBytesBackToTheSameFields() {
        // parse accepts lower-case hex with spaces between bytes.
        MusicPacket fromText = MusicPacket.parse("7e 7e 01 50 ca 41 42 01 0d 0a");
        assertEquals(MusicOrders.TCPCMD_SONGNAME, fromText.getOrder());
        assertEquals("4142", fromText.getInfo());
        MusicPacket fromBytes = MusicPacket.parse(new MusicPacket(1, 80, MusicOrders.TCPCMD_VOL_CTRL, "31").getBytes());
        assertEquals(MusicOrders.TCPCMD_VOL_CTRL, fromBytes.getOrder());
        // Parsing a frame's bytes and building again gives the same bytes.
        assertArrayEquals(new MusicPacket(1, 80, MusicOrders.TCPCMD_VOL_CTRL, "31").getBytes(), fromBytes.getBytes());
    }

    @Test
    public void rejectsTextThatIsNoFrame() {
        // Empty text, a frame too short to hold an order, non-hex digits and a three-byte array
        // all parse to null.
        assertNull(MusicPacket.parse(""));
        assertNull(MusicPacket.parse("7E7E000D0A"));
        assertNull(MusicPacket.parse("7E7EZZ40C0010D0A"));
        assertNull(MusicPacket.parse(new byte[]{0x7E, 0x7E, 0x01}));
    }

    @Test
    public void basicPacketRebuildsEachControlOrder() {
        assertEquals("7E7E0040C1010D0A", hex(MusicOrders.getBasicPacket(new MusicPacket(9, 9, MusicOrders.TCPCMD_PLAY_PAUSE, null)).getBytes()));
        assertEquals("7E7E0040C2010D0A", hex(MusicOrders.getBasicPacket(new MusicPacket(9, 9, MusicOrders.TCPCMD_PRE, null)).getBytes()));
        assertEquals("7E7E0040C3010D0A", hex(MusicOrders.getBasicPacket(new MusicPacket(9, 9, MusicOrders.TCPCMD_NEXT, null)).getBytes()));
        // As the expected frames show, a loop-mode payload of "30" is kept, while "07" comes out
        // as 31.
        assertEquals("7E7E0050C430010D0A", hex(MusicOrders.getBasicPacket(new MusicPacket(9, 9, MusicOrders.TCPCMD_LOOPMODE, "30")).getBytes()));
        assertEquals("7E7E0050C431010D0A", hex(MusicOrders.getBasicPacket(new MusicPacket(9, 9, MusicOrders.TCPCMD_LOOPMODE, "07")).getBytes()));
        assertEquals("7E7E0050C531010D0A", hex(MusicOrders.getBasicPacket(new MusicPacket(9, 9, MusicOrders.TCPCMD_VOL_CTRL, "31")).getBytes()));
        // A volume payload of "00" comes out as 30, and "31" is kept.
        assertEquals("7E7E0050C530010D0A", hex(MusicOrders.getBasicPacket(new MusicPacket(9, 9, MusicOrders.TCPCMD_VOL_CTRL, "00")).getBytes()));
        MusicPacket other = new MusicPacket(9, 9, MusicOrders.TCPCMD_SONGNAME, "41");
        // Orders other than the five control ones come back as the same instance, not as a copy.
        assertSame(other, MusicOrders.getBasicPacket(other));
    }
}
