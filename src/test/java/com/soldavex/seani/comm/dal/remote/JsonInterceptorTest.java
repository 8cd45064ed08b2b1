/*
 * Starts a MockWebServer for each test and calls it through an OkHttpClient with JsonInterceptor
 * or JsonListInterceptor added. It checks how the interceptors rewrite JSON response bodies and
 * cut a trailing "/@..." marker from the request path. The cases are a JSON string holding an
 * escaped Table object, a bare object, an empty table, list wrapping, and a text/plain response
 * left untouched.
 */
package com.soldavex.seani.comm.dal.remote;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class JsonInterceptorTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started and shut
     * down around it.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Queues one JSON response, makes one call through the given interceptor and returns the body
     * as the interceptor left it; try-with-resources closes the response.
     */
    private String call(Interceptor interceptor, String path, String body) throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(body));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        try (Response response = client.newCall(new Request.Builder().url(server.url(path)).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void unwrapsTheEscapedTableOfOneRow() throws Exception {
        // The body is a JSON string whose content is an object with a one-row Table, its slash
        // escaped. Unwrapped and decoded, ZH becomes a/b, and the single row comes back as a bare
        // object.
        String body = "\"{\\\"Table\\\":[{\\\"ZH\\\":\\\"a\\\\\\/b\\\",\\\"CHK\\\":\\\"1\\\"}]}\"";
        assertEquals("{\"ZH\":\"a/b\",\"CHK\":\"1\"}", call(JsonInterceptor.create(), "/svc/GetUser", body));
        // Without a marker, the path reaches the server unchanged.
        assertEquals("/svc/GetUser", server.takeRequest().getPath());
    }

    @Test
    public void markerIsCutAndWrapsTheRowInAList() throws Exception {
        String body = "{\"Table\":[{\"a\":1}]}";
        // With the "/@a" marker, the single row comes back inside a list, and the marker is not
        // sent.
        assertEquals("[{\"a\":1}]", call(JsonInterceptor.create(), "/svc/Get/@a", body));
        assertEquals("/svc/Get", server.takeRequest().getPath());
    }

    @Test
    public void emptyTableGivesAnEmptyBody() throws Exception {
        // Each call queues its own response: an empty Table gives "" from both interceptors,
        // whether or not it is wrapped in a string.
        assertEquals("", call(JsonInterceptor.create(), "/svc/Get/@A", "\"{\\\"Table\\\":[]}\""));
        assertEquals("", call(JsonListInterceptor.create(), "/svc/List", "{\"Table\":[]}"));
    }

    @Test
    public void listInterceptorAlwaysGivesAList() throws Exception {
        // Two escaped rows come back as a list of two objects, and the marker is cut from the
        // path.
        assertEquals("[{\"a\":1},{\"a\":2}]", call(JsonListInterceptor.create(), "/svc/List/@a", "\"{\\\"Table\\\":[{\\\"a\\\":1},{\\\"a\\\":2}]}\""));
        assertEquals("/svc/List", server.takeRequest().getPath());
        // A bare value that is not a table is still wrapped, giving a one-element list.
        assertEquals("[true]", call(JsonListInterceptor.create(), "/svc/Bool", "true"));
    }

    @Test
    public void plainTextIsLeftAsItCame() throws Exception {
        // Built by hand because call() always sets a JSON content type; with text/plain the quoted
        // body must pass through unchanged.
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/plain").setBody("\"{\\\"Table\\\":[]}\""));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(JsonInterceptor.create()).build();
        try (Response response = client.newCall(new Request.Builder().url(server.url("/x")).build()).execute()) {
            assertEquals("\"{\\\"Table\\\":[]}\"", response.body().string());
        }
    }
}
