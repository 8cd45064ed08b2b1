/*
 * Tests the DH cloud client under Robolectric against a local OfficeServer on port 18080. Each
 * test seeds the dh_http preferences, calls a DHSender method and reads back the request line the
 * server recorded. Answers arrive asynchronously, so listeners store them in an AtomicReference
 * and await polls it while running the main looper. One test checks the login query, and the other
 * checks that a stored session goes with later calls and that a file upload goes to another port
 * on the same host.
 */
package com.callavex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.cydara.utils.MD5;
import com.google.gson.JsonObject;
import com.nordemex.stubs.OfficeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Job 21: the DH doorbell cloud client, against the cloud stand-in the proxy setting reaches. */
@RunWith(RobolectricTestRunner.class)
public class DHSenderTest {
    private OfficeServer cloud;
    private final Context context = RuntimeEnvironment.getApplication();
    private final DHSender sender = DHSender.getInstance();

    @Before
    public void start() throws Exception {
        // A new server is started for every test, and stop closes it so the port is free for the
        // next one.
        cloud = new OfficeServer(18080);
        // The login test expects these two values to appear as fappversion and fipaddr in its
        // query.
        context.getSharedPreferences("dh_http", Context.MODE_PRIVATE).edit()
                .putString("HTTP_FAPPVERSION", "2.1").putString("HTTP_FIPADDR", "tablet-1").apply();
        sender.initContext(context);
    }

    @After
    public void stop() {
        cloud.stop();
    }

    /**
     * Only onNext records anything, so a failed call shows up as await returning null.
     */
    private static <T> DHSubscriberListener<T> into(AtomicReference<T> answer) {
        return new DHSubscriberListener<T>() {
            public void onStart() {
            }

            public void onNext(T t) {
                answer.set(t);
            }

            public void onError(String msg, Throwable e) {
            }
        };
    }

    private <T> T await(AtomicReference<T> answer) throws InterruptedException {
        // The loop waits at most 100 rounds of 50 ms, about five seconds. Idling the main looper
        // runs callbacks posted there, which is where onNext may be delivered.
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    /** The last request the cloud got: its host and its URL. */
    private Uri last() {
        List<String> requests = cloud.cloudRequests();
        return Uri.parse("http://" + requests.get(requests.size() - 1).split(" ")[1]);
    }

    @Test
    public void loginSendsTheMd5OfThePasswordWithThePublicParameters() throws Exception {
        AtomicReference<JsonObject> answer = new AtomicReference<>();
        sender.login("zhang", "secret", "c1", into(answer), false);
        assertEquals("0", await(answer).get("error_code").getAsString());
        Uri sent = last();
        assertEquals("203.0.113.10:8090", sent.getAuthority());
        assertEquals("/user/login", sent.getPath());
        assertEquals("zhang", sent.getQueryParameter("fusername"));
        // The password is sent as its MD5, and the test checks this by computing the MD5 of the
        // same plain text.
        assertEquals(new MD5().getMD5ofStr("secret"), sent.getQueryParameter("fpwd"));
        assertEquals("2.1", sent.getQueryParameter("fappversion"));
        assertEquals("tablet-1", sent.getQueryParameter("fipaddr"));
        assertEquals("1", sent.getQueryParameter("fplatform"));
        assertEquals("com.nordemex.office", sent.getQueryParameter("fpkname"));
        assertEquals("en", sent.getQueryParameter("fapplan"));
        // Before any login, sessionid is still sent, with an empty value.
        assertEquals("", sent.getQueryParameter("sessionid"));
    }

    @Test
    public void afterTheLoginTheSessionGoesWithEveryRequestAndFilesGoToTheFileHost() throws Exception {
        // Setting a stored session with the login flag makes the sender behave as if already
        // logged in.
        context.getSharedPreferences("dh_http", Context.MODE_PRIVATE).edit()
                .putBoolean("HTTP_IS_TO_LOGIN", true).putString("HTTP_SESSIONID", "sess9").apply();
        AtomicReference<JsonObject> devices = new AtomicReference<>();
        sender.getMyDeviceList(into(devices), false);
        await(devices);
        assertEquals("/user/getMyDeviceList", last().getPath());
        assertEquals("sess9", last().getQueryParameter("sessionid"));

        File head = File.createTempFile("head", ".jpg");
        Files.write(head.toPath(), new byte[]{1, 2, 3});
        AtomicReference<JsonObject> uploaded = new AtomicReference<>();
        sender.uploadUserHead("1", head.getPath(), into(uploaded), true);
        await(uploaded);
        // The upload is a POST on port 81 of the same host, while the other calls go to port 8090.
        assertTrue(cloud.cloudRequests().get(cloud.cloudRequests().size() - 1).startsWith("POST 203.0.113.10:81/user/uploadUserHead"));

        AtomicReference<DHBaseResult> unbound = new AtomicReference<>();
        sender.unbindDevice("dev7", into(unbound), false);
        assertEquals("0", await(unbound).getError_code());
        assertEquals("203.0.113.10:8090", last().getAuthority());
        assertEquals("/doorbell/unbindDevice", last().getPath());
    }
}
