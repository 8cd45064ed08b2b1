package com.nordemex.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import timber.log.Timber;

/** Job 18: warnings and errors reach the log page, one a minute, tagged with device and account. */
public class RemoteLogTest extends AppCase {

    @Test
    public void errorsArePostedOneAMinuteWithTheSerialAndTheAccount() {
        toLogin();
        office.registerDevice("zhangsan", serial());
        login("zhangsan", "123456");
        // Login itself leads to one posted entry, whose content is not checked.
        assertTrue(host.pumpUntil(12000, () -> office.logs().size() == 1));
        host.pump(1000);
        Timber.d("调试");
        Timber.i("信息");
        Timber.w("警告");
        Timber.e("错误");
        // Only one more entry arrives here, so the debug and info lines are not posted.
        assertTrue(host.pumpUntil(12000, () -> office.logs().size() == 2));
        long first = System.currentTimeMillis();
        assertTrue(host.pumpUntil(75000, () -> office.logs().size() == 3));
        // More than 55 s pass between the warn entry and the error entry, which is why the wait
        // allows 75 s.
        assertTrue(System.currentTimeMillis() - first > 55000);
        host.pump(1000);

        List<JsonObject> logs = office.logs();
        assertEquals(3, logs.size());
        // Each entry carries the priority name, the message, the account as ID and the device
        // serial as Dev.
        assertEquals("WARN", logs.get(1).get("prio").getAsString());
        assertEquals("警告", logs.get(1).get("message").getAsString());
        assertEquals("zhangsan", logs.get(1).get("ID").getAsString());
        assertEquals(serial(), logs.get(1).get("Dev").getAsString());
        assertEquals("ERROR", logs.get(2).get("prio").getAsString());
        assertEquals("错误", logs.get(2).get("message").getAsString());
    }
}
