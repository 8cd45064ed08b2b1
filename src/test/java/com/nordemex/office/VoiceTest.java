/*
 * Checks the voice bridge. voiceOn logs in the second account, binds room 201 and turns music on.
 * Voice text comes in as an AIUITEXT broadcast whose hktext extra holds JSON. The app runs the
 * scene it names and answers with an OTHER broadcast whose othertext JSON replies() reads. Player
 * broadcasts are logged as music operations at the server. Server music orders become
 * com.dson.play_song broadcasts once the player app has been opened.
 */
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
        switchSetting("背景音乐");
        host.pump(500);
    }

    /**
     * Robolectric records each broadcast sent through the application, and this keeps the ones
     * with this action.
     */
    private List<Intent> sent(String action) {
        return shadowOf(host.app).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).collect(Collectors.toList());
    }

    /**
     * The text goes as the hktext extra, so a test can send JSON or any other text.
     */
    private void say(String hktext) {
        host.app.sendBroadcast(new Intent("android.intent.msg.AIUITEXT").putExtra("hktext", hktext));
    }

    /** The texts of the answers sent to the voice assistant. */
    private List<String> replies() {
        // Each reply becomes result and text joined by a colon, for example "1:已执行场景会客". An extra
        // that is not valid JSON gives "", so one bad reply does not stop the list.
        return sent("android.intent.msg.OTHER").stream().map(i -> {
            try {
                JSONObject reply = new JSONObject(i.getStringExtra("othertext"));
                return reply.getString("result") + ":" + reply.getString("text");
            } catch (Exception e) {
                return "";
            }
        }).collect(Collectors.toList());
    }

    @Test
    public void voiceTextRunsTheSceneItNamesAndIsAnswered() {
        voiceOn();
        say("{\"text\":\"请打开会客模式\"}");
        assertTrue(host.pumpUntil(20000, () -> replies().contains("1:已执行场景会客")));
        // The server logs scene P301 run by account U002.
        assertTrue(office.operations().contains("scene P301 by U002"));

        say("{\"text\":\"唱首歌\"}");
        // A request naming no scene is still answered, with result 1 and text starting 没有找到.
        assertTrue(host.pumpUntil(20000, () -> replies().stream().anyMatch(r -> r.startsWith("1:没有找到"))));

        say("不是JSON");
        // Text that is not JSON runs nothing: no operation at the server mentions it.
        host.pump(2000);
        assertTrue(office.operations().stream().noneMatch(o -> o.contains("不是JSON")));
    }

    @Test
    public void theWatchdogKeepsOneBridgeAndTheAppClosesAgainAfterARestart() throws Exception {
        voiceOn();
        // After 21 s the voice bridge must still answer, and exactly one AiuiReceiver may be
        // registered.
        host.pump(21000);
        say("{\"text\":\"请打开会客模式\"}");
        assertTrue(host.pumpUntil(20000, () -> replies().contains("1:已执行场景会客")));
        assertEquals(1, shadowOf(host.app).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof com.evvevel.andy.bgmlauncher.AiuiReceiver).count());

        // The app must get back to the room screen after a restart and close again.
        host.closeScreens();
        host.start();
        host.pumpUntil(8000, () -> host.find("会客") != null);
        host.closeScreens();
    }

    @Test
    public void songsAndStatesOfThePlayerAreLoggedAtTheServer() {
        voiceOn();
        host.app.sendBroadcast(new Intent("com.hklt.play_song").putExtra("data", "{\"song\":\"夜曲\"}"));
        // A song in the data extra is logged as state 1 with loop -1 and the song name. A state of
        // "0" is logged with loop and name both -1.
        assertTrue(host.pumpUntil(8000, () -> office.operations().contains("music " + serial() + " state 1 loop -1 name 夜曲")));
        host.app.sendBroadcast(new Intent("com.hklt.play_song").putExtra("data", "{\"state\":\"0\"}"));
        assertTrue(host.pumpUntil(8000, () -> office.operations().contains("music " + serial() + " state 0 loop -1 name -1")));
    }

    @Test
    public void serverOrdersBecomePlayerBroadcastsAfterThePlayerIsOpened() {
        voiceOn();
        office.addMusicOrder(serial(), "7e 7e 00 50 c2 30 01 0d 0a");
        // The first order launches the player app through host.external, whose package is read
        // from the component or, without one, from the intent's package.
        assertTrue(host.pumpUntil(12000, () -> sent("com.dson.play_song").size() >= 1));
        assertTrue(host.external.stream().anyMatch(i -> "cn.kuwo.kwmusiccar".equals(i.getComponent() == null ? i.getPackage() : i.getComponent().getPackageName())));
        office.addMusicOrder(serial(), "7e 7e 00 50 c5 31 01 0d 0a");
        assertTrue(host.pumpUntil(12000, () -> sent("com.dson.play_song").size() >= 2));
        List<Intent> orders = sent("com.dson.play_song");
        Intent order = orders.get(orders.size() - 1);
        // The newest broadcast comes from the second order and carries type 2 and cmd 5.
        assertEquals(2, order.getIntExtra("type", 0));
        assertEquals(5, order.getIntExtra("cmd", 0));
    }
}
