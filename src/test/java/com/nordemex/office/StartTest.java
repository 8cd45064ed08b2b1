/*
 * Checks the first start: the main screen with no room, the network indicator, the storage
 * permission, the device serial and full screen. Each test but the last starts from the state
 * setup leaves, before any permission answer. The network icon is turned red by editing the hosts
 * resource and then writing the saved text back in finally.
 */
package com.nordemex.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.nordemex.stubs.AppHost;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs 1, 2 and 8: the main screen, the device serial and full screen. */
public class StartTest extends AppCase {

    @Test
    public void mainScreenShowsNoRoomAndTheNetwork() throws Exception {
        // With no room bound the title reads 未设置房间.
        assertEquals("未设置房间", text("txt_title"));
        ImageView net = (ImageView) host.find("imgnet");
        // The icon turns green once a ping succeeds, within 12 s.
        assertTrue(host.pumpUntil(12000, () -> "ic_lens_green_24dp".equals(AppHost.drawableName(net))));
        // The ping host no longer answers: the next ping turns the icon red.
        File hosts = new File(getClass().getResource("/hosts").toURI());
        // The saved text is written back in finally, so the hosts file is restored even when the
        // check fails.
        String saved = new String(Files.readAllBytes(hosts.toPath()), StandardCharsets.UTF_8);
        try {
            Files.write(hosts.toPath(), saved.replace("sv.office-host.example", "").getBytes(StandardCharsets.UTF_8));
            assertTrue(host.pumpUntil(8000, () -> "ic_lens_red_24dp".equals(AppHost.drawableName(net))));
        } finally {
            Files.write(hosts.toPath(), saved.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void refusingStorageClosesTheApp() {
        // A permission request is pending at start. Refusing it shows a toast and closes every
        // screen, so top is null.
        assertNotNull(host.pendingPermissions());
        host.answerPermissions(false);
        host.pump(300);
        assertTrue(host.newToasts().contains("因权限未允许，程序即将关闭"));
        assertNull(host.top());
    }

    @Test
    public void newDeviceGetsASerialThatIsSavedAndShownAgain() throws Exception {
        host.answerPermissions(true);
        host.pumpUntil(8000, () -> host.find("关闭") != null);
        // The dialog text must be exactly 序列号 followed by 32 lowercase hex digits.
        Matcher m = Pattern.compile("序列号([0-9a-f]{32})").matcher(text("message"));
        assertTrue(m.matches());
        String id = m.group(1);
        // The same serial is written to the config file at sdPath plus fileName.
        String config = new String(Files.readAllBytes(new File(App.getDefault().sdPath + App.getDefault().fileName).toPath()), StandardCharsets.UTF_8);
        assertTrue(config.contains(id));

        host.tap("关闭");
        host.pumpUntil(8000, () -> host.find("btn_login") != null);
        // The three tabs are there even before login.
        assertNotNull(host.find("场景"));
        assertNotNull(host.find("设备"));
        assertNotNull(host.find("应用"));
        office.registerDevice("zhangsan", id);
        login("zhangsan", "123456");
        host.tap("菜单");
        host.tap("设备序列号");
        host.pumpUntil(8000, () -> host.find("关闭") != null);
        // After login, the menu shows the same serial again.
        assertEquals("序列号" + id, text("message"));
    }

    @Test
    public void fullScreenHidesToolbarAndTabsUntilTheDrawerRestoresThem() {
        toRoom();
        host.tap("imgqp");
        // imgqp hides both the toolbar and the bottom tabs.
        assertEquals(View.GONE, host.top().findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.GONE, host.top().findViewById(R.id.laytab_bom).getVisibility());
        host.swipeDrawer();
        host.tap("退出全屏");
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.laytab_bom).getVisibility());
        // After leaving full screen, the fifth drawer item (index 4) is hidden.
        assertFalse(((android.support.design.widget.NavigationView) host.top().findViewById(R.id.nav_view)).getMenu().getItem(4).isVisible());
    }
}
