package com.nordemex.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordemex.stubs.AppHost;

import org.junit.Test;

/** Jobs 9, 10 and 11: the scenes tab, the devices tab and the air-conditioner screen. */
public class ScenesDevicesTest extends AppCase {

    /**
     * Drawable name of the imgitem icon in the row with this label.
     */
    private String icon(String label) {
        return AppHost.drawableName((android.widget.ImageView) inRow(label, R.id.imgitem));
    }

    /**
     * Background drawable name of the view with this id in the labelled row. A row with no mark
     * gives "".
     */
    private String background(String label, int id) {
        return AppHost.backgroundName(inRow(label, id));
    }

    @Test
    public void scenesShowTheirIconsAndColoursAndRunAtTheServer() {
        toRoom();
        assertEquals("cj_kh", icon("开会"));
        assertEquals("cj_khys", icon("演示"));
        assertEquals("cj_sh", icon("散会"));
        assertEquals("cj_ch", icon("拉开窗帘"));
        // The colour does not follow the icon: 开会 and 拉开窗帘 share cj_item_bgcolor1 but have
        // different icons.
        assertEquals("cj_item_bgcolor1", background("开会", R.id.imgitem));
        assertEquals("cj_item_bgcolor2", background("演示", R.id.imgitem));
        assertEquals("cj_item_bgcolor4", background("散会", R.id.imgitem));
        assertEquals("cj_item_bgcolor1", background("拉开窗帘", R.id.imgitem));

        host.tap("开会");
        assertTrue(host.pumpUntil(8000, () -> host.newToasts().contains("执行场景成功")));
        // The server logs scene code P101 run by account U001.
        assertTrue(office.operations().contains("scene P101 by U001"));
        // The mark goes on layItemImg, not on the imgitem icon.
        assertEquals("cj_item_bgpic", background("开会", R.id.layItemImg));
    }

    @Test
    public void theChosenSceneStaysMarkedAfterARestart() throws Exception {
        toRoom();
        host.tap("演示");
        host.pump(500);
        host.closeScreens();
        host.start();
        host.pumpUntil(8000, () -> host.find("演示") != null);
        assertEquals("cj_item_bgpic", background("演示", R.id.layItemImg));
        // Only the scene chosen last keeps the mark, and 开会 shows none.
        assertEquals("", background("开会", R.id.layItemImg));
    }

    @Test
    public void devicesSwitchAtTheServerAndAnUnknownTypeGetsTheDefaultIcon() {
        toRoom();
        host.tap("设备");
        host.pumpUntil(8000, () -> host.find("主灯") != null);
        // The light shows cj_item_bgcolor4 while off. After the tap its state at the server is "1"
        // and it shows cj_item_bgcolor3.
        assertEquals("cj_item_bgcolor4", background("主灯", R.id.imgitem));
        host.tap("主灯");
        assertTrue(host.pumpUntil(8000, () -> host.newToasts().contains("命令执行成功")));
        assertEquals("1", office.device("D101").get("SBZ_STATE").getAsString());
        assertEquals("cj_item_bgcolor3", background("主灯", R.id.imgitem));

        assertEquals("cj_ch", icon("窗帘"));
        host.tap("窗帘");
        assertTrue(host.pumpUntil(8000, () -> "1".equals(office.device("D102").get("SBZ_STATE").getAsString())));

        assertEquals("kt", icon("空调"));
        host.tap("空调");
        assertTrue(host.pumpUntil(8000, () -> "1".equals(office.airConditioner("D103").get("SBZ_STATE").getAsString())));

        // The socket's type has no icon of its own, so it gets cj_deng with the off colour.
        assertEquals("cj_deng", icon("插座"));
        assertEquals("cj_item_bgcolor4", background("插座", R.id.imgitem));
    }

    @Test
    public void devicesStillAnswerOnceTheDevicesScreenIsMadeAgain() throws Exception {
        toRoom();
        host.tap("设备");
        host.pumpUntil(8000, () -> host.find("主灯") != null);
        host.closeScreens();
        host.start();
        host.pumpUntil(8000, () -> host.find("开会") != null);
        host.tap("设备");
        host.pumpUntil(8000, () -> host.find("主灯") != null);
        // Drops the toasts collected so far, so the checks below see only the toasts of the new
        // taps.
        host.newToasts();
        host.tap("主灯");
        assertTrue(host.pumpUntil(8000, () -> host.newToasts().contains("命令执行成功")));
        host.tap("空调");
        assertTrue(host.pumpUntil(8000, () -> host.newToasts().contains("命令执行成功")));
        // The long press must still open the air-conditioner screen after the devices screen is
        // made again.
        host.longPress("空调");
        assertTrue(host.pumpUntil(8000, () -> "24℃".equals(text("tv_wd"))));
    }

    @Test
    public void airConditionerScreenSendsEachControlAndShowsIt() {
        toRoom();
        host.tap("设备");
        host.pumpUntil(8000, () -> host.find("空调") != null);
        host.longPress("空调");
        host.pumpUntil(8000, () -> "24℃".equals(text("tv_wd")));
        assertEquals("制冷", text("tv_ms"));
        assertEquals("自动", text("tv_fs"));

        // From 24℃, cooling and automatic fan, one tap each on power, mode and fan and one rise
        // give 25℃, heating and low fan, shown on screen and stored at the server.
        host.tap("电源");
        host.pump(800);
        host.tap("模式");
        host.pump(800);
        host.tap("风速");
        host.pump(800);
        host.tap("升温");
        host.pumpUntil(8000, () -> "25℃".equals(text("tv_wd")));
        assertEquals("制热", text("tv_ms"));
        assertEquals("低档", text("tv_fs"));
        com.google.gson.JsonObject ac = office.airConditioner("D103");
        assertEquals("1", ac.get("SBZ_STATE").getAsString());
        assertEquals("制热", ac.get("YXMS").getAsString());
        assertEquals("低档", ac.get("SDFS").getAsString());
        assertEquals("25", ac.get("SDWD").getAsString());

        host.tap("返回");
        host.pumpUntil(8000, () -> host.find("主灯") != null);
        // Back in the list, the air conditioner now shows the on colour.
        assertEquals("cj_item_bgcolor3", background("空调", R.id.imgitem));
    }

    @Test
    public void temperatureStaysBetweenOneAndThirtyFive() {
        // The temperature is set at the server before login, so the screen opens at 35℃.
        office.airConditioner("D103").addProperty("SDWD", "35");
        toRoom();
        host.tap("设备");
        host.pumpUntil(8000, () -> host.find("空调") != null);
        host.longPress("空调");
        host.pumpUntil(8000, () -> "35℃".equals(text("tv_wd")));
        // A rise at 35 is not sent: the server still holds 35.
        host.tap("升温");
        host.pump(1000);
        assertEquals("35", office.airConditioner("D103").get("SDWD").getAsString());

        // Tapping tv_wd reads the temperature again, here 1 as set at the server. A drop from 1
        // then leaves both the server and the screen at 1.
        office.airConditioner("D103").addProperty("SDWD", "1");
        host.tap("tv_wd");
        host.pumpUntil(8000, () -> "1℃".equals(text("tv_wd")));
        host.tap("降温");
        host.pump(1000);
        assertEquals("1", office.airConditioner("D103").get("SDWD").getAsString());
        assertEquals("1℃", text("tv_wd"));
    }
}
