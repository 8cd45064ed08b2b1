/*
 * Declares the two Retrofit GET calls. Arguments become URL path segments, which Retrofit encodes
 * by default. The write call returns a Boolean, and the read call returns a list of EntityOrder.
 */
package com.nordemex.music.sjcl.ly.yc;

import com.nordemex.music.sjcl.ly.sj.EntityOrder;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.HTTP;
import retrofit2.http.Path;

public interface MusicWeb {
    @HTTP(method = "GET", hasBody = false, path = "DoRetBool/SetMUSIC_LOG/{code}/0/{state}/0/{loop}/0/{name}/0/-1/-1")
    Call<Boolean> setOrder(
            @Path("code") String code,
            @Path("state") String state,
            @Path("loop") String loop,
            @Path("name") String name);

    @HTTP(method = "GET", hasBody = false, path = "DoRetDataSet/GetMUSIC_ORDER/{code}/0/-1/-1/-1/-1/-1/-1/-1/-1/@A")
    Call<List<EntityOrder>> getOrder(@Path("code") String code);
}
