package com.nordemex.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;

import com.nordemex.music.MusicService;
import com.p2p.core.P2PHandler;
import com.raltara.MonitoerActivity;

import org.junit.Test;

import java.io.File;

/** Job 17: the video doorbell, from the alarm at the server to the doorbell screen. */
public class DoorbellTest extends AppCase {

    /**
     * Waits up to 20 s for the connected toast, so that every ring sent afterwards can reach the
     * app.
     */
    private void doorbellOn() {
        toRoom();
        openSettings();
        host.tap("可视化门铃");
        assertTrue(host.pumpUntil(20000, () -> host.newToasts().contains("可视化门铃连接成功")));
        host.tap("关闭");
    }

    /**
     * The ring screen counts as ringing only while its answer button is shown.
     */
    private boolean ringing() {
        return host.top() instanceof MonitoerActivity && host.find("接听") != null;
    }

    @Test
    public void aRingIsAnsweredWithVideoAndEachControlThenHungUp() {
        doorbellOn();
        AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        // A volume of 5, different from the 10 used while ringing, shows both the raise and the
        // restore.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        office.ring("U001", "7654321");
        assertTrue(host.pumpUntil(12000, this::ringing));
        // pz stays disabled while ringing and is enabled only after the answer.
        assertFalse(host.find("pz").isEnabled());

        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        host.tap("接听");
        // The ring ends on the answer: the volume is the person's again.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(host.pumpUntil(8000, () -> host.find("pz").isEnabled()));
        // Answering clears the account's alarms at the server and is logged as alarm 0 for
        // doorbell 7654321.
        assertTrue(office.alarmsOf("U001").isEmpty());
        assertTrue(office.operations().contains("doorbell 7654321 alarm 0 by U001"));

        host.tap("拍照");
        host.tap("拍照");
        // Two taps must leave exactly 2 files in the pictures directory, one for each photo.
        assertEquals(2, new File(Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_PICTURES).list().length);
        host.tap("录像");
        assertTrue(host.newToasts().contains(" 正在录像"));
        host.tap("录像");
        assertTrue(host.newToasts().contains(" 停止录像"));
        // The sound control mutes the music stream, taking it down to 0.
        host.tap("声音");
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        host.tap("挂断");
        host.pump(500);
        assertFalse(host.top() instanceof MonitoerActivity);
    }

    @Test
    public void cancelClearsTheAlarmAndAnUnansweredRingEnds() {
        doorbellOn();
        AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        // A level of 3 here shows that a cancel also restores the volume that was set before the
        // ring.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        office.ring("U001", "7654321");
        assertTrue(host.pumpUntil(12000, this::ringing));
        host.tap("取消");
        host.pump(500);
        assertFalse(host.top() instanceof MonitoerActivity);
        assertTrue(office.alarmsOf("U001").isEmpty());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A second ring is removed at the server with unring, and the ring screen must then close
        // without any tap.
        host.pump(1500);
        office.ring("U001", "7654321");
        assertTrue(host.pumpUntil(12000, this::ringing));
        office.unring("U001", "7654321");
        assertTrue(host.pumpUntil(12000, () -> !(host.top() instanceof MonitoerActivity)));
    }

    @Test
    public void onlyKnownDoorbellsRingAndTheDeviceCanRaiseTheAlarm() {
        doorbellOn();
        // Doorbell 1111111 is unknown: after 3 s no ring screen is up. unring then clears that
        // alarm.
        office.ring("U001", "1111111");
        host.pump(3000);
        assertFalse(host.top() instanceof MonitoerActivity);
        office.unring("U001", "1111111");

        // The alarm can also come from the device side through P2PHandler. The app then rings and
        // logs alarm 1 at the server.
        P2PHandler.getInstance().deviceAlarm("7654321", 13);
        assertTrue(host.pumpUntil(12000, this::ringing));
        assertTrue(office.operations().contains("doorbell 7654321 alarm 1 by U001"));
    }

    @Test
    public void theBackgroundMusicPausesWhileItRingsAndPlaysAgainAfter() {
        doorbellOn();
        switchSetting("背景音乐");
        // More than one message must reach the music host before the music order is queued.
        assertTrue(host.pumpUntil(12000, () -> host.service(MusicService.class) != null && music.received().size() > 1));
        office.addMusicOrder(serial(), "7e 7e 00 50 c1 30 01 0d 0a");
        assertTrue(host.pumpUntil(12000, () -> music.playing));

        office.ring("U001", "7654321");
        assertTrue(host.pumpUntil(12000, this::ringing));
        // The music host stops playing while the doorbell rings and plays again after the cancel.
        assertTrue(host.pumpUntil(8000, () -> !music.playing));
        host.tap("取消");
        assertTrue(host.pumpUntil(8000, () -> music.playing));
    }
}
