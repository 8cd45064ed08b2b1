/*
 * Retrofit interface for login, decoded into a UserEntity, and for the GetYYSB lookup, decoded
 * into a YYEntity.
 */
package com.nordemex.office.sjcl.ly.yc;

import com.nordemex.office.sjcl.ly.sj.UserEntity;
import com.nordemex.office.sjcl.ly.sj.YYEntity;

import retrofit2.Call;
import retrofit2.http.HTTP;
import retrofit2.http.Path;

public interface WebService {

    /**
     * The id argument fills {code}, and all four values travel inside the URL path.
     */
    @HTTP(method = "GET", hasBody = false, path = "DoRetDataSet/LoginApp/{code}/0/{pwd}/2/{ip}/0/{mac}/0/3/0")
    Call<UserEntity> getLoginUser(@Path("code") String id,
                                  @Path("pwd") String pwd,
                                  @Path("ip") String ip,
                                  @Path("mac") String mac);

    /**
     * Here id fills {name}, between fixed segments.
     */
    @HTTP(method = "GET", path = "DoRetDataSet/GetYYSB/-1/0/2/0/{name}/0/{user}/0/{room}/0")
    Call<YYEntity> GetYYSB(@Path("name") String id,
                           @Path("user") String user,
                           @Path("room") String room);
}
