/*
 * Singleton that owns the app's Retrofit setup. initContext stores the Context and builds an
 * OkHttp client with 10-second timeouts and an interceptor. cutoverService must then be called
 * with a base URL before getRetrofit returns anything but null. The interceptor appends public
 * query parameters, read from shared preferences on every request, to each outgoing URL. Debug
 * mode is driven by two preference keys: setMode(String, String) writes them, and getHttpMode
 * reads them back and sets the in-memory mode and host that cutoverService uses.
 */
package com.cydara.http;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.cydara.entity.HttpMode;
import com.cydara.subscribers.ProgressSubscriber;
import com.cydara.utils.HttpUtils;
import com.cydara.utils.MD5;
import com.cydara.utils.SharedPrefreUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpSender {
    private static final int DEFAULT_TIMEOUT = 10;
    private HttpMode httpMode = HttpMode.RELEASE;
    private Context context;
    private Retrofit.Builder retrofitBuilder;
    private OkHttpClient.Builder httpBuilder;
    private Retrofit retrofit;
    private String hostApi;
    /**
     * Runs on every request sent through the client built in initHttp and replaces it with the
     * copy that carries the public parameters.
     */
    private Interceptor httpInterceptor =new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = addPublicParameter(chain.request());
            return chain.proceed(request);
        }
    };
    public static final String KEY_HTTPMODE = "http_mode";
    public static final String KEY_HTTPDEBUG_HOST = "http_debug_host";
    /**
     * Holds an MD5 digest rather than the raw serial; addPublicParameter compares it against a
     * fixed digest to decide whether URLs are logged.
     */
    private String httpSerialNumber="";

    private static class HttpSenderHolder {
        private final static HttpSender INSTANCE = new HttpSender();
    }

    public static HttpSender getInstance() {
        return HttpSenderHolder.INSTANCE;
    }

    /**
     * Must run before any call that uses context or the builders; it also hands the same Context
     * to HttpMethods.
     */
    public void initContext(Context context) {
        this.context = context;
        HttpMethods.getInstance().initContext(context);
        initHttp();
    }

    private void initHttp() {
        httpBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(httpInterceptor)
                .retryOnConnectionFailure(true);
        // Only a builder is kept, because the base URL is not known yet; cutoverService sets it
        // and builds the Retrofit instance.
        retrofitBuilder = new Retrofit.Builder()
                .client(httpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }


    /**
     * A stored mode of "0" with a non-empty host switches to DEBUG and sets hostApi to the stored
     * string. Any other stored value returns RELEASE without touching the field, and no stored
     * value returns the current field. A host such as "a|b" is also split on the pipe into ["a",
     * "b"] for setDomainNames, while hostApi keeps the whole string.
     */
    public HttpMode getHttpMode() {
        String status_mode = SharedPrefreUtils.getInstance().getHttpMode(context, KEY_HTTPMODE);
        String debugHost = SharedPrefreUtils.getInstance().getHttpMode(context, KEY_HTTPDEBUG_HOST);
        if (TextUtils.isEmpty(status_mode)) {
            return httpMode;
        } else if ("0".equals(status_mode)&& !TextUtils.isEmpty(debugHost)) {
            setMode(HttpMode.DEBUG, debugHost);
            if(debugHost.contains("|")){
                String[] split = debugHost.split("\\|");
                List<String> servicePath = new ArrayList<String>(Arrays.asList(split));
                setDomainNames(servicePath);
            }
            return HttpMode.DEBUG;
        } else {
            return HttpMode.RELEASE;
        }
    }

    public HttpSender setMode(HttpMode mode, String hostApi) {
        httpMode = mode;
        this.hostApi = hostApi;
        return this;
    }

    /**
     * 注意这里两个参数的顺序很重要,如果想关闭调试状态 后面hostName赋null
     */
    public HttpSender setMode(String modevValue, @Nullable String hostName) {
        // Only writes the preferences; nothing changes in memory until getHttpMode is next called.
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_HTTPMODE, modevValue);
        SharedPrefreUtils.getInstance().putHttpMode(context, KEY_HTTPDEBUG_HOST, hostName);
        return this;
    }

    /**
     * Resets only the in-memory mode. The stored preferences are left as they are, so a later
     * getHttpMode call can switch back to DEBUG.
     */
    public HttpSender closeDebugMode() {
        httpMode = HttpMode.RELEASE;
        return this;
    }


    /**
     * 根据返回的云解析服务器地址，设置访问http的域名地址，不需要加下一级后缀
     * 由于可能有多个域名地址，本接口提供list来设置所有域名地址 List<String> path
     */
    public HttpSender setDomainNames(List<String> path) {
        ServicePath.getInstance().setCloud_links_Service(path);
        return this;
    }

    /**
     * In DEBUG the given baseUrl is ignored and hostApi is used. Each call builds a new retrofit,
     * so services created from an earlier instance keep their old base URL.
     */
    public void cutoverService(String baseUrl){
        if (HttpMode.DEBUG == httpMode) {//是否调试阶段
            retrofitBuilder.baseUrl(hostApi);
        } else {
            retrofitBuilder.baseUrl(baseUrl);
        }
        retrofit = retrofitBuilder.build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }


    /**
     * onSubscriberStart runs when the subscription is made. The work runs on the IO scheduler, and
     * results reach the subscriber on the Android main thread.
     */
    public <T> void toSubscribe(Observable<T> o, final ProgressSubscriber<T> subscriber) {
        o.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                subscriber.onSubscriberStart();
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    private Request addPublicParameter(Request originalRequest) {
        HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder()
                .addQueryParameter("AppID", SharedPrefreUtils.getInstance().getStringData(context, "HTTP_APPID"))
                .addQueryParameter("AppToken", SharedPrefreUtils.getInstance().getStringData(context, "HTTP_APPTOKEN"))
                .addQueryParameter("Language", HttpUtils.getLanguage(context))
                .addQueryParameter("AppOS", "3")
                .addQueryParameter("AppName", context.getPackageName())
                .addQueryParameter("AppVersion", HttpUtils.getBitProcessingVersion(context))
                .addQueryParameter("PackageName", context.getPackageName())
                .addQueryParameter("ApiVersion", "1");

        // These two are added whatever the stored values are, so the parameter names are present
        // on every request.
        urlBuilder.addQueryParameter("UserID", SharedPrefreUtils.getInstance().getStringData(context, "HTTP_USERID"));
        urlBuilder.addQueryParameter("SessionID", SharedPrefreUtils.getInstance().getStringData(context, "HTTP_SESSIONID"));

        // Only requests made while the current ServiceHub's mark is the added-value service get
        // the extra Token and JavaApiVersion parameters.
        if (ServicePath.ADDEDVALUE_SERVICE == HttpMethods.getInstance().getServiceHub().getMark()) {
            urlBuilder.addQueryParameter("Token", SharedPrefreUtils.getInstance().getStringData(context, "TOKEN"));
            urlBuilder.addQueryParameter("JavaApiVersion", "V1");
        }

        //打印调试日志（不含令牌参数）
        if("15AC56B9D04278CE86D888BE52667ABF".equals(httpSerialNumber)){
            // Builds a separate copy of the URL for logging, with the token and session parameters
            // stripped; the request itself keeps them.
            HttpUrl logUrl = urlBuilder.build().newBuilder()
                    .removeAllQueryParameters("AppToken")
                    .removeAllQueryParameters("SessionID")
                    .removeAllQueryParameters("Token")
                    .build();
            Log.e("httpsender","\n\n------------------------------------\n\n"+logUrl+"\n\n------------------------------------\n\n");
        }
        // The original method and body are carried over, so only the URL changes.
        Request newRequest = originalRequest.newBuilder()
                .method(originalRequest.method(), originalRequest.body())//原来是get方法还是get ，如果是post还是post
                .url(urlBuilder.build())
                .build();
        return newRequest;
    }

    public void setHttpSerialNumber(String serialNumber){
        this.httpSerialNumber = new MD5().getMD5ofStr(serialNumber);
    }
}
