/*
 * Drives the apps tab, the settings dialog and the service watchdog, each test first reaching a
 * bound room through toRoom. Switch states are read as drawable names from each settings row: kg_g
 * before any tap and kg_k after one. Flipping a switch acts at once, starting or closing
 * MusicService or RaltaraService, and the states are stored. A restart made by closeScreens then
 * start must show the same states again.
 */
package com.nordemex.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nordemex.music.MusicService;
import com.nordemex.office.ui.place.FragPlace;
import com.nordemex.stubs.AppHost;
import com.raltara.RaltaraService;
import com.soldavex.seani.comm.AppConnection;

import org.junit.Test;

/** Jobs 12, 13 and 19: the apps tab, the settings dialog and the service watchdog. */
public class AppsSettingsTest extends AppCase {

    /**
     * inRow climbs from the label to the direct child of the RecyclerView and looks up imgEnable
     * inside that row only, so each title reads its own switch.
     */
    private String switchOf(String title) {
        return AppHost.drawableName((android.widget.ImageView) inRow(title, R.id.imgEnable));
    }

    @Test
    public void appsAreAddedFromThePickerStartedAndDeleted() {
        toRoom();
        host.tap("应用");
        host.tap("添加应用");
        // Waiting for the label keeps the tap from landing before the picker has listed its apps.
        host.pumpUntil(8000, () -> host.find("计算器") != null);
        host.tap("计算器");
        host.pumpUntil(8000, () -> host.find("添加应用") != null && host.find("计算器") != null);
        assertNotNull(host.find("计算器"));

        host.tap("添加应用");
        host.pumpUntil(8000, () -> host.find("记事本") != null);
        // Once an app is added, the picker must stop offering it.
        assertNull(host.find("计算器"));
        host.tap("返回");

        host.tap("全部应用");
        host.pumpUntil(8000, () -> host.find("日历") != null);
        host.tap("日历");
        // host.external records the intents the app sends outside itself, and the newest one must
        // point at the package of the app just tapped.
        assertEquals("org.example.calendar", host.external.get(host.external.size() - 1).getComponent().getPackageName());
        host.tap("返回");

        // A long press asks for confirmation before the app is removed from the tab.
        host.longPress("计算器");
        assertNotNull(host.find("确认删除吗？"));
        host.tap("确认");
        host.pumpUntil(8000, () -> host.find("计算器") == null);
        assertNull(host.find("计算器"));
    }

    @Test
    public void settingsAreSeededOffStoredAndActedOn() throws Exception {
        toRoom();
        openSettings();
        assertEquals("kg_g", switchOf("可视化门铃"));
        assertEquals("kg_g", switchOf("背景音乐"));
        assertEquals("kg_g", switchOf("内容显示多行"));

        host.tap("内容显示多行");
        host.pump(500);
        assertEquals("kg_k", switchOf("内容显示多行"));
        // Flipping the multi-line switch must turn the scene list of FragPlace into a grid of 4
        // columns.
        RecyclerView scenes = AppConnection.getOpened(((android.support.v4.app.FragmentActivity) host.top()).getSupportFragmentManager(), FragPlace.class)
                .getView().findViewById(R.id.rv_list);
        assertTrue(scenes.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(4, ((GridLayoutManager) scenes.getLayoutManager()).getSpanCount());

        host.tap("背景音乐");
        // Turning music on must both start the service and get at least one message to the music
        // host. The second tap must close the service again.
        assertTrue(host.pumpUntil(12000, () -> host.service(MusicService.class) != null && music.received().size() > 0));
        host.tap("背景音乐");
        assertTrue(host.pumpUntil(8000, () -> AppConnection.getOpened(MusicService.class) == null));

        host.tap("可视化门铃");
        assertTrue(host.pumpUntil(12000, () -> host.service(RaltaraService.class) != null));

        host.tap("关闭");
        // After the restart the stored states show: doorbell on, multi-line on, and music off
        // because it was tapped twice.
        host.closeScreens();
        host.start();
        host.pumpUntil(8000, () -> host.find("开会") != null);
        openSettings();
        assertEquals("kg_k", switchOf("可视化门铃"));
        assertEquals("kg_g", switchOf("背景音乐"));
        assertEquals("kg_k", switchOf("内容显示多行"));
    }

    @Test
    public void watchdogStartsAStoppedMusicServiceAgain() {
        toRoom();
        openSettings();
        host.tap("背景音乐");
        assertTrue(host.pumpUntil(12000, () -> host.service(MusicService.class) != null));
        host.tap("关闭");
        // The service is killed while its switch stays on, so it must be gone at first and open
        // again within 15 s.
        host.killService(MusicService.class);
        assertNull(AppConnection.getOpened(MusicService.class));
        assertTrue(host.pumpUntil(15000, () -> AppConnection.getOpened(MusicService.class) != null));
    }
}
