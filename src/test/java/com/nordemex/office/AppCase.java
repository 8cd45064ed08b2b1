package com.nordemex.office;

import com.nordemex.stubs.AppHost;
import com.nordemex.stubs.MusicHost;
import com.nordemex.stubs.OfficeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app started from its manifest in Robolectric, with the office stand-in and the music host
 * running, as the start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected OfficeServer office;
    protected MusicHost music;
    protected AppHost host;

    @Before
    public void startApp() throws Exception {
        office = new OfficeServer(18080);
        music = new MusicHost(18090);
        host = new AppHost();
        host.pump(200);
    }

    @After
    public void stopApp() throws Exception {
        host.close();
        office.stop();
        music.stop();
    }

    protected String serial() {
        return App.getDefault().getDevID();
    }

    protected String text(String id) {
        android.view.View v = host.find(id);
        return v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText().toString() : null;
    }

    /** The view with that id in the list row labelled so. */
    protected android.view.View inRow(String label, int id) {
        android.view.View v = host.find(label);
        while (v != null && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (android.view.View) v.getParent();
        }
        return v == null ? null : v.findViewById(id);
    }

    /** Allows storage and closes the serial dialog: the main screen with the login dialog. */
    protected void toLogin() {
        host.answerPermissions(true);
        host.pumpUntil(8000, () -> host.find("关闭") != null);
        host.tap("关闭");
        host.pumpUntil(8000, () -> host.find("btn_login") != null);
    }

    protected void login(String account, String password) {
        host.type("actxt_code", account);
        host.type("etxtPwd", password);
        host.tap("登录");
        host.pump(1500);
    }

    /** The settings dialog from the drawer logo, once its switches are listed. */
    protected void openSettings() {
        host.swipeDrawer();
        host.longPress("img_logo");
        host.pumpUntil(8000, () -> host.find("背景音乐") != null);
    }

    /** Flips the named switch of the settings dialog and closes it. */
    protected void switchSetting(String title) {
        openSettings();
        host.tap(title);
        host.tap("关闭");
    }

    /** Logged in as zhangsan on a registered device, with room 101 bound. */
    protected void toRoom() {
        toLogin();
        office.registerDevice("zhangsan", serial());
        login("zhangsan", "123456");
        host.pumpUntil(8000, () -> host.find("101会议室") != null);
        host.tap("101会议室");
        host.pumpUntil(12000, () -> host.find("开会") != null);
    }
}
