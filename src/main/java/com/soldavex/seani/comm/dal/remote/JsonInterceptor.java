/*
 * An OkHttp interceptor that unwraps JSON which arrives as an escaped string. A request URL ending
 * in /@a, in any case, has that suffix removed before sending, and the response is then wrapped in
 * a list. A successful response with a json subtype is read in full, unescaped, stripped of its
 * outer quotes and of a Table wrapper, cleared of {} and [] tokens, and rebuilt with the same
 * content type. Other responses pass through unchanged.
 */
package com.soldavex.seani.comm.dal.remote;

import android.text.TextUtils;

import com.soldavex.seani.utility.HelperIO;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * To made some necessary Json string modification.
 */
public class JsonInterceptor implements Interceptor {
    public static JsonInterceptor create() {
        return new JsonInterceptor();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        boolean needConfig = false;
        if (url.toLowerCase().endsWith("/@a")) {
            // Removes exactly the three characters of /@a, e.g. .../items/@a becomes .../items.
            url = url.substring(0, url.length() - 3);
            needConfig = true;
            request = request.newBuilder().url(url).build();
        }
        Response response = chain.proceed(request);
        ResponseBody oldBody = response.body();
        String subtype = null;
        // contentType() is null when the response has no Content-Type, which leaves subtype null
        // and skips the rewrite.
        if (oldBody.contentType() != null) {
            subtype = oldBody.contentType().subtype();
        }
        if (response.isSuccessful() && subtype != null && subtype.equals("json")) {
            Response.Builder newResponse = response.newBuilder();
            String ret = HelperIO.inputStreamToString(oldBody.byteStream());
            // The form with three backslashes before a slash is replaced before the single \/
            // form, so no stray backslashes are left before a slash.
            ret = ret
                    .replace("\\\"", "\"").replace("\\\\\\/", "/").replace("\\/", "/");
            if (ret.startsWith("\"")) {
                ret = ret.replaceFirst("\"", "");
            }
            if (ret.endsWith("\"")) {
                ret = ret.substring(0, ret.length() - 1);
            }
            ret = ret.replace("{\"Table\":]}", "").trim();

            if (ret.indexOf("{\"Table\":[") != -1) {
                ret = ret.replace("{\"Table\":[", "");
                // Drops the last two characters, the wrapper's closing ]}; e.g.
                // {"Table":[{"a":1}]} becomes {"a":1}.
                ret = ret.substring(0, ret.length() - 2);
            }
            // Every {} and [] in the text is removed, including nested empty ones.
            ret = ret.replace("{}", "").replace("[]", "");
            // With the /@a marker, nonempty text becomes an array, e.g. {"a":1} gives [{"a":1}];
            // empty text stays empty.
            ret = needConfig && !TextUtils.isEmpty(ret) ? "[" + ret + "]" : ret;
            // The old body stream has been consumed, so a new body built from the rewritten text
            // replaces it.
            newResponse.body(ResponseBody.create(oldBody.contentType(), ret));
            response = newResponse.build();
        }
        return response;
    }
}
