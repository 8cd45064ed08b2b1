/*
 * Builds Retrofit service proxies over an OkHttp client that has fixed timeouts and logs full
 * bodies, and checks whether a named service is running. The three short factories differ only in
 * the interceptor and call adapter they pass to the full createService: LiveDataCallAdapterFactory
 * gives LiveData results, and JsonListInterceptor is used for list responses. Each call builds a
 * new client, so no client is shared between services.
 */
package com.soldavex.seani.utility;

import android.app.ActivityManager;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soldavex.seani.comm.dal.remote.JsonConverterFactory;
import com.soldavex.seani.comm.dal.remote.JsonInterceptor;
import com.soldavex.seani.comm.dal.remote.JsonListInterceptor;
import com.soldavex.seani.comm.dal.remote.LiveDataCallAdapterFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HelperService {
    public static  <T> T   createService(Class<T> clazz,String url,Interceptor interceptor,CallAdapter.Factory callFactory) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(10, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        // The logger is added before the caller's interceptor. It therefore records each request
        // before that interceptor changes it, and each response after that interceptor has run.
        clientBuilder.addInterceptor(logInterceptor);
        if(null!=interceptor) {
            clientBuilder.addInterceptor(interceptor);
        }
        // "HH" is the 24-hour clock, so 13:05 is written as "13:05".
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // Retrofit tries converters in the order they were added, so JsonConverterFactory gets the
        // first chance at each type and Gson handles only the types it declines. baseUrl throws if
        // the url is not a valid HTTP URL or if its path does not end in "/".
        Retrofit.Builder builder= new Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(url)
                .addConverterFactory(JsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if(null!=callFactory){
            builder.addCallAdapterFactory(callFactory);
        }
        Retrofit retrofit = builder.build();
        return retrofit.create(clazz);
    }

    public static  <T> T   createLiveDataService(Class<T> clazz,String url) {
        return  createService(clazz,url,JsonInterceptor.create(),LiveDataCallAdapterFactory.create());
    }

    public static <T> T createService(Class<T> clazz, String url) {
        return createService(clazz,url,JsonInterceptor.create(),null);
    }

    public static <T> T   createListService(Class<T> clazz,String url) {
        return  createService(clazz,url,JsonListInterceptor.create(),null);
    }

    public static boolean isServiceRunning(Context context, String ServiceName) {
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // At most 30 running services are checked, so a match beyond the first 30 is missed. A
        // match is any class name that contains the given text, so "Player" matches every class
        // whose name includes it.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(30);
        if(runningService.size()<=0){
            return  false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().contains(ServiceName)) {
                return true;
            }
        }
        return false;
    }
}
