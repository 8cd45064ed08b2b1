package com.soldavex.seani.comm.log.remote;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The log page: one entry posted as JSON to the given page, answered with a Bool.
 */
public interface LogWeb {
    @POST
    Call<Boolean> log(@Body RequestBody body, @Url String url);
}
