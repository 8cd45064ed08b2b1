package com.nordemex.office;

import static org.junit.Assert.assertTrue;

import com.nordemex.music.MusicService;
import com.nordemex.stubs.MusicHost;

import org.junit.Test;

/** Job 15: the background music service between the server's orders and the music host. */
public class MusicTest extends AppCase {

    private void musicOn() {
        toRoom();
        switchSetting("背景音乐");
    }

    private boolean reported(String state, String loop, String name) {
        return office.operations().contains("music " + serial() + " state " + state + " loop " + loop + " name " + name);
    }

    @Test
    public void serverOrdersReachTheHostAndItsStateIsReported() {
        musicOn();
        assertTrue(host.pumpUntil(12000, () -> host.newToasts().contains("背景音乐连接成功")));
        // Once connected, the service reports state 0, loop 0 with the first name.
        assertTrue(host.pumpUntil(8000, () -> reported("0", "0", "晨光")));

        office.addMusicOrder(serial(), "7e 7e 00 50 c1 30 01 0d 0a");
        assertTrue(host.pumpUntil(12000, () -> reported("1", "0", "晨光")));
        assertTrue(music.playing);
        office.addMusicOrder(serial(), "7e 7e 00 50 c3 30 01 0d 0a");
        assertTrue(host.pumpUntil(12000, () -> reported("1", "0", "海风")));
        office.addMusicOrder(serial(), "7e 7e 00 50 c2 30 01 0d 0a");
        // This order is checked only through the music host's position, which must come back to 0.
        assertTrue(host.pumpUntil(12000, () -> music.position == 0));
        office.addMusicOrder(serial(), "7e 7e 00 50 c4 30 01 0d 0a");
        assertTrue(host.pumpUntil(12000, () -> reported("1", "1", "晨光")));
        office.addMusicOrder(serial(), "7e 7e 00 50 c5 31 01 0d 0a");
        assertTrue(host.pumpUntil(12000, () -> music.volume == 9));
    }

    @Test
    public void aClosedLinkIsSaidAndTheServiceConnectsAgain() throws Exception {
        musicOn();
        assertTrue(host.pumpUntil(12000, () -> host.newToasts().contains("背景音乐连接成功")));
        music.stop();
        assertTrue(host.pumpUntil(12000, () -> host.newToasts().contains("背景音乐连接已关闭")));
        // The field is replaced too, so stopApp stops the new host rather than the one already
        // stopped.
        music = new MusicHost(18090);
        assertTrue(host.pumpUntil(12000, () -> host.newToasts().contains("背景音乐连接成功")));
        office.addMusicOrder(serial(), "7e 7e 00 50 c1 30 01 0d 0a");
        assertTrue(host.pumpUntil(12000, () -> music.playing));
    }

    @Test
    public void pauseStopsPlayingMusicAndResetPlaysItAgain() {
        musicOn();
        office.addMusicOrder(serial(), "7e 7e 00 50 c1 30 01 0d 0a");
        assertTrue(host.pumpUntil(8000, () -> reported("1", "0", "晨光")));
        MusicService service = host.service(MusicService.class);
        // pause and reset are called on the service itself. A second reset while playing must
        // leave the music playing.
        service.pause();
        assertTrue(host.pumpUntil(8000, () -> !music.playing));
        service.reset();
        assertTrue(host.pumpUntil(8000, () -> music.playing));
        service.reset();
        host.pump(500);
        assertTrue(music.playing);
    }
}
