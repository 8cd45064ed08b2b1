/*
 * Retrofit interface for the device endpoints. Each method fills its path placeholders into a
 * fixed GET path, which is resolved against the base URL given when the service is created. It
 * returns a Call that does nothing until it is executed or enqueued. The two lists decode into
 * DevEntity and DevTypeEntity rows, getKtInfo into a single KtEntity, and the two setters into a
 * Boolean.
 */
package com.nordemex.office.sjcl.ly.yc;

import com.nordemex.office.sjcl.ly.sj.DevEntity;
import com.nordemex.office.sjcl.ly.sj.DevTypeEntity;
import com.nordemex.office.sjcl.ly.sj.KtEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.HTTP;
import retrofit2.http.Path;

/**
 * Parameter names do not always match placeholders: setState's ml fills {state}, and setKtMl's xwd
 * fills {hwd}; Retrofit rejects any null path value.
 */
public interface IDevService {

    /**
     *根据用户和房间编号获取设备数据
     * @param user
     * @param fj
     */
    @HTTP(method = "GET", hasBody = false, path = "DoRetDataset/GetROOM_SBS/{user}/0/{fj}/0/-1/-1/-1/-1/-1/-1/@A")
    Call<List<DevEntity>> getList(@Path("user") String user,
                                  @Path("fj") String fj);

    /**
     *根据用户编号获取设备类型数据
     * @param code
     */
    @HTTP(method = "GET", hasBody = false, path = "DoRetDataset/GetSB_TYPE_BY_USER/{code}/0/-1/-1/-1/-1/-1/-1/-1/@B")
    Call<List<DevTypeEntity>> getTypeList(@Path("code") String code);

    /**
     * 设置设备状态
     * @param ml
     * @param user
     * @param sb
     */
    @HTTP(method = "GET", hasBody = false, path = "DoRetBool/SetSB_ZD_STATE/{sb}/0/{user}/0/{state}/1/-1/-1/-1/-1")
    Call<Boolean> setState(@Path("sb") String sb,
                         @Path("user") String user,
                         @Path("state") String ml);

    /**
     * 获取空调数据
     * @param sb
     */
    @HTTP(method = "GET", hasBody = false, path = "DoRetDataset/GetKTMB_INFO/{sb}/0/-1/-1/-1/-1/-1/-1/-1/-1")
    Call<KtEntity> getKtInfo(@Path("sb") String sb);
    /**
     * 设置空调属性
     * @param wd
     * @param user
     * @param sb
     * @param xwd
     */
    @HTTP(method = "GET", hasBody = false, path = "DoRetBool/AddOP_LOG_BY_KTMB/{sb}/0/{user}/0/{ml}/0/{wd}/{hwd}/-1/-1")
    Call<Boolean> setKtMl(@Path("sb") String sb,
                          @Path("user") String user,
                          @Path("ml") String ml,
                          @Path("wd") String wd,
                          @Path("hwd") String xwd);
}
