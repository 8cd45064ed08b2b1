/*
 * Retrofit interface that lists PlaceEntity rows for a code and a device, and triggers one entry
 * by code with a Boolean reply; each Call runs only when executed.
 */
package com.nordemex.office.sjcl.ly.yc;

import com.nordemex.office.sjcl.ly.sj.PlaceEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.HTTP;
import retrofit2.http.Path;

/**
 * In docj the ml argument fills the {code} placeholder, and user fills {user}.
 */
public interface IPlaceService {

    /**
     *根据设备编号获取场景设置信息
     * @param code
     * @param dev
     */
    @HTTP(method = "GET", hasBody = false, path = "DoRetDataset/GetROOM_PLAS_BY_MAC/{code}/0/{dev}/0/-1/-1/-1/-1/-1/-1/@A")
    Call<List<PlaceEntity>> getTypeList(@Path("code") String code,
                                        @Path("dev") String dev);

    /**
     * 执行场景
     * @param ml
     * @param user
     */
    @HTTP(method = "GET", path = "DoRetBool/AddOP_LOG_BY_HAND/{code}/0/{user}/0/-1/-1/-1/-1/-1/-1")
    Call<Boolean> docj(@Path("code") String ml,
                       @Path("user") String user);

}
