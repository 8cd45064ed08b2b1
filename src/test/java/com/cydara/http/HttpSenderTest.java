/*
 * Tests the cydara HTTP layer and its server choice under Robolectric. Two tests put HttpSender
 * into debug mode with a host string, then check two things: that a call made through its Retrofit
 * gets public query parameters taken from the seeded cydara_http preferences, and that a
 * '|'-separated host string becomes the cloud server list. Two more tests fill ServicePath with
 * four cloud hosts and check how ServiceHub picks the next one, by language, by service bits, and
 * by skipping hosts already used. Tests that enter debug mode set release mode again before they
 * end.
 */
package com.cydara.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.cydara.entity.GetGuestListResult;
import com.cydara.entity.HttpMode;
import com.cydara.subscribers.ProgressSubscriber;
import com.cydara.subscribers.SubscriberListener;
import com.nordemex.stubs.OfficeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Job 20: the doorbell cloud's HTTP layer, against the cloud stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HttpSenderTest {
    /**
     * A single GET with one query parameter. Every other query parameter checked below is added by
     * the sender.
     */
    interface GuestApi {
        @GET("Users/GuestList")
        Observable<GetGuestListResult> guestList(@Query("DeviceID") String deviceId);
    }

    private OfficeServer cloud;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        cloud = new OfficeServer(18080);
        // AppID, AppToken, UserID and SessionID appear in every request. TOKEN appears only once
        // the added-value service is chosen.
        context.getSharedPreferences("cydara_http", Context.MODE_PRIVATE).edit()
                .putString("HTTP_APPID", "app1").putString("HTTP_APPTOKEN", "tok1")
                .putString("HTTP_USERID", "u1").putString("HTTP_SESSIONID", "s1").putString("TOKEN", "vas1").apply();
    }

    @After
    public void stop() {
        cloud.stop();
    }

    /** Sends the guest list request and waits for the answer. */
    private GetGuestListResult guests(HttpSender sender) throws Exception {
        AtomicReference<GetGuestListResult> answer = new AtomicReference<>();
        // toSubscribe runs the observable, and ProgressSubscriber passes the parsed result to the
        // listener's onNext.
        sender.toSubscribe(sender.getRetrofit().create(GuestApi.class).guestList("d1"), new ProgressSubscriber<>(new SubscriberListener<GetGuestListResult>() {
            public void onStart() {
            }

            public void onNext(GetGuestListResult r) {
                answer.set(r);
            }

            public void onError(String msg, Throwable e) {
            }
        }));
        // The same bounded wait as elsewhere: up to 100 rounds of 50 ms, idling the main looper so
        // that callbacks posted there run.
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    @Test
    public void debugHostCarriesEveryRequestWithItsPublicParameters() throws Exception {
        HttpSender sender = HttpSender.getInstance();
        sender.initContext(context);
        // Mode "0" is debug mode with the given URL as the only host.
        sender.setMode("0", "http://127.0.0.1:18080/");
        assertEquals(HttpMode.DEBUG, sender.getHttpMode());
        // The request below is still recorded by the local server after cutoverService names
        // another host, which shows debug mode keeps its host.
        sender.cutoverService("https://api1.vendor.example/");
        GetGuestListResult result = guests(sender);
        assertEquals("0", result.getError_code());
        assertEquals(0, result.getGuestCount());

        // The recorded host and port are cut off and a dummy host is put in front, so Uri can
        // parse the path and query.
        Uri sent = Uri.parse("http://x" + cloud.cloudRequests().get(0).split(" ")[1].substring("127.0.0.1:18080".length()));
        assertEquals("/Users/GuestList", sent.getPath());
        assertEquals("d1", sent.getQueryParameter("DeviceID"));
        assertEquals("app1", sent.getQueryParameter("AppID"));
        assertEquals("tok1", sent.getQueryParameter("AppToken"));
        assertEquals("3", sent.getQueryParameter("AppOS"));
        assertEquals("com.nordemex.office", sent.getQueryParameter("PackageName"));
        assertEquals("16777216", sent.getQueryParameter("AppVersion"));
        assertEquals("u1", sent.getQueryParameter("UserID"));
        assertEquals("s1", sent.getQueryParameter("SessionID"));
        // Under the cloud links service no Token parameter is sent.
        assertNull(sent.getQueryParameter("Token"));

        // With the added-value service, the stored TOKEN value and JavaApiVersion V1 are added to
        // the query.
        HttpMethods.getInstance().setServiceHub(new ServiceHub(ServicePath.ADDEDVALUE_SERVICE, "zh"));
        guests(sender);
        sent = Uri.parse("http://x" + cloud.cloudRequests().get(1).split(" ")[1].substring("127.0.0.1:18080".length()));
        assertEquals("vas1", sent.getQueryParameter("Token"));
        assertEquals("V1", sent.getQueryParameter("JavaApiVersion"));
        // The shared HttpMethods instance is set back to the cloud links service so that later
        // tests start from it.
        HttpMethods.getInstance().setServiceHub(new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, "zh"));

        sender.setMode("1", null);
        assertEquals(HttpMode.RELEASE, sender.getHttpMode());
    }

    @Test
    public void aDebugListOfHostsBecomesTheCloudServers() {
        HttpSender sender = HttpSender.getInstance();
        sender.initContext(context);
        // The '|' separator splits the string into one cloud server per part, kept in order.
        sender.setMode("0", "http://a.test/|http://b.test/");
        assertEquals(HttpMode.DEBUG, sender.getHttpMode());
        assertEquals(Arrays.asList("http://a.test/", "http://b.test/"), ServicePath.getInstance().getPaths(ServicePath.CLOUD_LINKS_SERVICE));
        // With two hosts, zh gets the first and en gets the second.
        assertEquals("http://a.test/", new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, "zh").getNextPath());
        assertEquals("http://b.test/", new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, "en").getNextPath());
        sender.setMode("1", null);
    }

    @Test
    public void ordinaryChoiceFollowsTheLanguageAndLeavesUsedServersOut() {
        // With four hosts, zh draws from h0 and h1 and en from h2 and h3. The pick can vary, so
        // each case is tried 20 times.
        ServicePath.getInstance().setCloud_links_Service(new java.util.ArrayList<>(Arrays.asList("h0", "h1", "h2", "h3")));
        for (int i = 0; i < 20; i++) {
            assertTrue(Arrays.asList("h0", "h1").contains(new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, "zh").getNextPath()));
            assertTrue(Arrays.asList("h2", "h3").contains(new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, "en").getNextPath()));
        }
        ServiceHub hub = new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, "zh");
        String first = hub.getNextPath();
        // addRunedPath marks the host just returned as used, so the next pick for zh is the other
        // zh host.
        hub.addRunedPath();
        assertEquals("h0".equals(first) ? "h1" : "h0", hub.getNextPath());
        // After both zh hosts are used, two more picks still return hosts, from the other pair.
        // Once all four are used the next pick is null, and the pick after that starts over with a
        // zh host.
        hub.addRunedPath();
        hub.getNextPath();
        hub.addRunedPath();
        hub.getNextPath();
        hub.addRunedPath();
        assertNull(hub.getNextPath());
        assertTrue(Arrays.asList("h0", "h1").contains(hub.getNextPath()));
    }

    @Test
    public void fourOrFewerStrategyPicksByTheServiceBits() {
        ServicePath.getInstance().setCloud_links_Service(new java.util.ArrayList<>(Arrays.asList("h0", "h1", "h2", "h3")));
        // With the four-or-fewer strategy, bit 0x08 selects h0 and bit 0x01 selects h3. So 0x0A
        // allows h0 or h2, and 0x0D never gives h2.
        assertEquals("h0", new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, "zh", ServiceHub.GS_LESS_AND_EQUAL_FOUR, 0x08).getNextPath());
        assertEquals("h3", new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, "zh", ServiceHub.GS_LESS_AND_EQUAL_FOUR, 0x01).getNextPath());
        for (int i = 0; i < 20; i++) {
            assertTrue(Arrays.asList("h0", "h2").contains(new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, "zh", ServiceHub.GS_LESS_AND_EQUAL_FOUR, 0x0A).getNextPath()));
            assertFalse("h2".equals(new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, "zh", ServiceHub.GS_LESS_AND_EQUAL_FOUR, 0x0D).getNextPath()));
        }
        // Bits 0x03 allow h2 and h3. Marking the first pick as used makes the second pick the
        // other one, so both are seen.
        ServiceHub hub = new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, "zh", ServiceHub.GS_LESS_AND_EQUAL_FOUR, 0x03);
        List<String> seen = new java.util.ArrayList<>();
        seen.add(hub.getNextPath());
        hub.addRunedPath();
        seen.add(hub.getNextPath());
        assertTrue(seen.containsAll(Arrays.asList("h2", "h3")));
    }
}
