/*
 * An OkHttp interceptor that cleans up JSON which arrives as an escaped string and turns the
 * result into a list. A trailing /@a on the URL is stripped before sending, but unlike in
 * JsonInterceptor it affects nothing else. For a successful response with a json subtype, the body
 * is read in full, unescaped, unquoted, unwrapped from a Table object and cleared of {} and []
 * tokens. It is then wrapped in [ ] if any text remains.
 */
package com.soldavex.seani.comm.dal.remote;

import android.support.annotation.NonNull;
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
public class JsonListInterceptor implements Interceptor {
    public static JsonListInterceptor create() {
        return new JsonListInterceptor();
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        if (url.toLowerCase().endsWith("/@a")) {
            url = url.substring(0, url.length() - 3);
            request = request.newBuilder().url(url).build();
        }
        Response response = chain.proceed(request);
        ResponseBody oldBody = response.body();
        String subtype = null;
        // A null body is checked here, so subtype stays null and the response is returned
        // unchanged.
        if (oldBody != null && oldBody.contentType() != null) {
            subtype = oldBody.contentType().subtype();
        }
        if (response.isSuccessful() && subtype != null && subtype.equals("json")) {
            Response.Builder newResponse = response.newBuilder();
            String ret = HelperIO.inputStreamToString(oldBody.byteStream());
            ret = ret
                    .replace("\\\"", "\"").replace("\\\\\\/", "/").replace("\\/", "/");
            if (ret.startsWith("\"")) {
                // replaceFirst takes a regex, but a quote has no special meaning in one, so only
                // the leading quote is removed.
                ret = ret.replaceFirst("\"", "");
            }
            if (ret.endsWith("\"")) {
                ret = ret.substring(0, ret.length() - 1);
            }
            // Removes the exact text {"Table":]} and trims whitespace, so the two characters cut
            // below are the wrapper's closing ones.
            ret = ret.replace("{\"Table\":]}", "").trim();

            if (ret.contains("{\"Table\":[")) {
                ret = ret.replace("{\"Table\":[", "");
                // E.g. {"Table":[{"id":1},{"id":2}]} becomes {"id":1},{"id":2}.
                ret = ret.substring(0, ret.length() - 2);
            }
            ret = ret.replace("{}", "").replace("[]", "");
            // That example then becomes [{"id":1},{"id":2}]; an emptied body stays empty instead
            // of becoming [].
            ret = !TextUtils.isEmpty(ret) ? "[" + ret + "]" : ret;
            newResponse.body(ResponseBody.create(oldBody.contentType(), ret));
            response = newResponse.build();
        }
        return response;
    }
}
