package com.nordemex.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

/** Job 16: the voice bridge for users whose music type is "2". */
public class VoiceTest extends AppCase {

    /** Logged in as lisi (music type "2") with room 201 and background music switched on. */
    private void voiceOn() {
        toLogin();
        office.registerDevice("lisi", serial());
        login("lisi", "654321");
        host.pumpUntil(8000, () -> host.find("201总经理室") != null);
        host.tap("201总经理室");
        host.pumpUntil(12000, () -> host.find("会客") != null);
        host.swipeDrawer();
        host.longPress("img_logo");
        host.tap("背景音乐");
        host.tap("关闭");
        host.pump(500);
    }

    private List<Intent> sent(String action) {
        return shadowOf(host.app).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).collect(Collectors.toList());
    }

    private void say(String hktext) {
        host.app.sendBroadcast(new Intent("android.intent.msg.AIUITEXT").putExtra("hktext", hktext));
    }

    @Test
    public void voiceTextRunsTheSceneItNamesAndIsAnswered() throws Exception {
        voiceOn();
        say("{\"text\":\"请打开会客模式\"}");
        assertTrue(host.pumpUntil(20000, () -> sent("android.intent.msg.OTHER").size() == 1));
        JSONObject reply = new JSONObject(sent("android.intent.msg.OTHER").get(0).getStringExtra("othertext"));
        assertEquals("1", reply.getString("result"));
        assertEquals("已执行场景会客", reply.getString("text"));
        assertTrue(office.operations().contains("scene P301 by U002"));

        say("{\"text\":\"唱首歌\"}");
        assertTrue(host.pumpUntil(20000, () -> sent("android.intent.msg.OTHER").size() == 2));
        reply = new JSONObject(sent("android.intent.msg.OTHER").get(1).getStringExtra("othertext"));
        assertTrue(reply.getString("text").startsWith("没有找到"));

        say("不是JSON");
        host.pump(2000);
        assertEquals(2, sent("android.intent.msg.OTHER").size());
    }

    @Test
    public void songsAndStatesOfThePlayerAreLoggedAtTheServer() {
        voiceOn();
        host.app.sendBroadcast(new Intent("com.hklt.play_song").putExtra("data", "{\"song\":\"夜曲\"}"));
        assertTrue(host.pumpUntil(8000, () -> office.operations().contains("music " + serial() + " state 1 loop -1 name 夜曲")));
        host.app.sendBroadcast(new Intent("com.hklt.play_song").putExtra("data", "{\"state\":\"0\"}"));
        assertTrue(host.pumpUntil(8000, () -> office.operations().contains("music " + serial() + " state 0 loop -1 name -1")));
    }

    @Test
    public void serverOrdersBecomePlayerBroadcastsAfterThePlayerIsOpened() {
        voiceOn();
        office.addMusicOrder(serial(), "7e 7e 00 50 c2 30 01 0d 0a");
        assertTrue(host.pumpUntil(12000, () -> sent("com.dson.play_song").size() == 1));
        assertTrue(host.external.stream().anyMatch(i -> "cn.kuwo.kwmusiccar".equals(i.getComponent() == null ? i.getPackage() : i.getComponent().getPackageName())));
        office.addMusicOrder(serial(), "7e 7e 00 50 c5 31 01 0d 0a");
        assertTrue(host.pumpUntil(12000, () -> sent("com.dson.play_song").size() == 2));
        Intent order = sent("com.dson.play_song").get(1);
        assertEquals(2, order.getIntExtra("type", 0));
        assertEquals(5, order.getIntExtra("cmd", 0));
    }
}
