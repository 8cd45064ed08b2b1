package com.nordemex.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

/** Jobs 3 to 7: login, stored login, room choice, changing the room, logging out. */
public class LoginTest extends AppCase {

    /**
     * The field must be on screen: if find returns null, calling getError throws
     * NullPointerException.
     */
    private CharSequence error(String id) {
        return ((EditText) host.find(id)).getError();
    }

    @Test
    public void loginRefusesEachMistakeThenSavesTheUser() {
        toLogin();
        host.tap("登录");
        // With both fields empty, each field shows its own error after one tap.
        assertEquals("请输入账号", error("actxt_code"));
        assertEquals("请输入密码", error("etxtPwd"));

        login("zhangsan", "123456");
        // A device not yet registered is refused even with the right password.
        assertEquals("此设备未登记，请联系示例公司", error("actxt_code"));

        office.registerDevice("zhangsan", serial());
        login("zhangsan", "000000");
        assertEquals("账号或密码错误", error("actxt_code"));

        login("zhangsan", "123456");
        assertNull(host.find("btn_login"));
        assertEquals("张三", App.getDefault().getUserEntity().XM);
        // The stored password must not equal the text that was typed.
        assertNotEquals("123456", App.getDefault().getUserEntity().Pwd);
        host.swipeDrawer();
        assertEquals("张三", text("txt_name"));
    }

    @Test
    public void savedUserLogsInByItselfOnTheNextStart() throws Exception {
        toRoom();
        // A restart skips the login dialog, and the bound room shows in the title and in the
        // stored room code.
        host.closeScreens();
        host.start();
        host.pumpUntil(8000, () -> host.find("开会") != null);
        assertNull(host.find("btn_login"));
        assertEquals("101会议室", text("txt_title"));
        assertEquals("R101", App.getDefault().getUserEntity().RoomCode);
    }

    @Test
    public void roomChoiceBindsTheRoomAndAFailedBindKeepsTheDialog() {
        toLogin();
        office.registerDevice("zhangsan", serial());
        login("zhangsan", "123456");
        host.pumpUntil(8000, () -> host.find("102办公室") != null);
        // The room is removed at the server after the list is shown, so binding it fails, the
        // error is shown and the room dialog stays open.
        office.removeRoom("zhangsan", "R102");
        host.tap("102办公室");
        host.pumpUntil(8000, () -> host.find("绑定房间失败！") != null);
        assertNotNull(host.find("请选择房间"));

        host.tap("101会议室");
        host.pumpUntil(8000, () -> "101会议室".equals(text("txt_title")));
        assertEquals("101会议室", text("txt_title"));
        assertNull(host.find("请选择房间"));
        // The server records room R101 for account U001 and this device's serial.
        assertEquals("R101", office.boundRoom("U001", serial()));
    }

    @Test
    public void changingTheRoomNeedsALoginAndTheRoomPassword() {
        toLogin();
        host.swipeDrawer();
        host.tap("更换房间");
        // Before login, changing the room only gives a toast.
        assertTrue(host.pumpUntil(8000, () -> host.newToasts().contains("您还未登录")));

        office.registerDevice("zhangsan", serial());
        login("zhangsan", "123456");
        host.tap("101会议室");
        host.pumpUntil(8000, () -> host.find("请选择房间") == null);
        host.swipeDrawer();
        host.tap("更换房间");
        host.type("etxtPwd", "000000");
        host.tap("确定");
        // A wrong room password is refused with a message. The right one opens the room choice
        // again.
        host.pumpUntil(8000, () -> host.find("密码不正确") != null);
        assertNotNull(host.find("密码不正确"));
        host.type("etxtPwd", "123456");
        host.tap("确定");
        host.pumpUntil(8000, () -> host.find("请选择房间") != null);
        assertNotNull(host.find("102办公室"));
    }

    @Test
    public void logOutOpensTheLoginAgain() {
        toRoom();
        host.swipeDrawer();
        host.tap("重新登录");
        host.pumpUntil(8000, () -> host.find("btn_login") != null);
        // Logging out opens the login dialog with the account already filled in.
        assertEquals("zhangsan", text("actxt_code"));
    }
}
