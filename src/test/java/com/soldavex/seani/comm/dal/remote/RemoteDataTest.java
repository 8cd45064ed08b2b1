/*
 * Calls a MockWebServer through services made by HelperService.createService. It checks two
 * things. A NetBoundResource whose fetch gets HTTP 500 must end with a throwable in refreshState
 * and never call saveNetResult. A Date field in a posted body must be written on the
 * twenty-four-hour clock.
 */
package com.soldavex.seani.comm.dal.remote;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Looper;

import com.soldavex.seani.comm.dal.VoidArg;
import com.soldavex.seani.utility.HelperService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The remote data layer that the app's requests go through. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDataTest {
    /**
     * As a JUnit rule, the mock server is started before each test and shut down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * The relative "item" paths resolve against the server's root URL given to createService.
     */
    interface Api {
        @GET("item")
        Call<String> get();

        @POST("item")
        Call<String> send(@Body Stamp stamp);
    }

    /**
     * Its only field is a Date, so the posted body shows how dates are written.
     */
    static class Stamp {
        Date time;
    }

    @Test
    public void anHttpErrorIsReportedAsAnErrorAndNothingIsSaved() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Api api = HelperService.createService(Api.class, server.url("/").toString());
        boolean[] saved = {false};
        // loadFromDb gives an empty MutableLiveData, so no cached value exists. Nothing but
        // construction is done before refreshState is polled, so the test relies on construction
        // starting the fetch.
        NetBoundResource<VoidArg, String, String> resource = new NetBoundResource<VoidArg, String, String>(new VoidArg()) {
            @Override
            protected void saveNetResult(VoidArg arg, String origen, String item) {
                saved[0] = true;
            }

            @Override
            protected Call<String> getNetResult(VoidArg arg) {
                return api.get();
            }

            @Override
            protected LiveData<String> loadFromDb(VoidArg arg) {
                return new MutableLiveData<>();
            }
        };
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper so values set
        // from other threads reach refreshState. It stops once a status is set that differs from
        // loading's.
        for (int i = 0; i < 100 && (resource.refreshState.getValue() == null
                || resource.refreshState.getValue().getStatus() == NetState.loading().getStatus()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(resource.refreshState.getValue().getThrowable());
        // The extra wait gives any late save on another thread time to run before the assert that
        // none did.
        Thread.sleep(200);
        assertFalse(saved[0]);
    }

    @Test
    public void datesAreSentOnTheTwentyFourHourClock() throws Exception {
        server.enqueue(new MockResponse().setBody("\"ok\""));
        Stamp stamp = new Stamp();
        Calendar c = Calendar.getInstance();
        // Hour 13 is set with no AM/PM field, so a twelve-hour format would write 01 and fail the
        // check on the body.
        c.set(2026, Calendar.DECEMBER, 16, 13, 5, 0);
        stamp.time = c.getTime();
        HelperService.createService(Api.class, server.url("/").toString()).send(stamp).execute();
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("2026-12-16 13:05:00"));
    }
}
