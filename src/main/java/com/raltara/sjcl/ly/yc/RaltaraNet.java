/*
 * Retrofit interface whose three GET calls put the caller's code into fixed path templates. setBj
 * also fills the device id and type, and it returns the response body as a String rather than a
 * device list.
 */
package com.raltara.sjcl.ly.yc;

import com.raltara.sjcl.ly.sj.DevEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RaltaraNet {

    @GET("DoRetDataSet/GetKSML_BJ/{code}/0/-1/-1/-1/-1/-1/-1/-1/-1/@A")
    Call<List<DevEntity>> getBj(@Path("code") String code);

    @GET("DoRetDataSet/GetKSML/{code}/0/-1/-1/-1/-1/-1/-1/-1/-1/@A")
    Call<List<DevEntity>> getDevs(@Path("code") String arg);

    @GET("DoRetString/SetKSML/{code}/0/{DevID}/0/{lx}/0/-1/-1/-1/-1")
    Call<String> setBj(@Path("code") String code, @Path("DevID") String devID, @Path("lx") String lx);

}
