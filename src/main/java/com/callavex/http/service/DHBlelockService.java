/*
 * Declares the Bluetooth lock calls as a Retrofit interface. Each method is a GET on a path
 * relative to the client's base URL, and each @Query argument becomes a query-string parameter.
 * The calls from lockShare to getLockAttr name the lock by flockid, and the rest name it by
 * fmodelno. Calls typed DHBaseResult read only the error code and message, while the rest return
 * the raw JsonObject for the caller to pick apart. A request goes out when its returned Observable
 * is subscribed, for example with a DHProgressSubscriber.
 */
package com.callavex.http.service;

import com.google.gson.JsonObject;
import com.callavex.http.DHBaseResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * The DH cloud's Bluetooth lock requests: sharing, binding, attributes, passwords and records.
 */
public interface DHBlelockService {
    @GET("blelock/lockShare")
    Observable<JsonObject> lockShare(@Query("flockid") String lockId, @Query("fnamelist") String namelist, @Query("faccountlist") String accountlist, @Query("frole") String role);

    /**
     * Page and page size are boxed Integers, so passing null makes Retrofit leave that parameter
     * out of the URL.
     */
    @GET("blelock/getlockShareList")
    Observable<JsonObject> getlockShareList(@Query("flockid") String lockId, @Query("fpage") Integer page, @Query("fpagesize") Integer pageSize);

    @GET("blelock/stopLockShare")
    Observable<DHBaseResult> stopLockShare(@Query("flockid") String lockId, @Query("faccount") String account, @Query("frole") String role, @Query("fwechat") String WeChat);

    /**
     * The path keeps its capital S exactly as written, and Retrofit sends it unchanged.
     */
    @GET("blelock/StopLockAllShare")
    Observable<JsonObject> StopLockAllShare(@Query("flockid") String lockId, @Query("fwechat") String WeChat, @Query("frole") String role);

    @GET("blelock/bindLock")
    Observable<JsonObject> bindLock(@Query("flockid") String lockId, @Query("fuserid") Integer userId, @Query("fusername") String username, @Query("fisadd") Integer isAdd, @Query("fwelcomevoice") String welcomeVoice);

    @GET("blelock/confirmLockBind")
    Observable<JsonObject> confirmLockBind(@Query("flockid") String lockId, @Query("fenctext") String enctext);

    @GET("blelock/unbindLock")
    Observable<DHBaseResult> unbindLock(@Query("flockid") String lockId, @Query("fenctext") String enctext);

    /**
     * The auto-lock flag is an Integer but the auto-lock time is a String, and each is sent as
     * given.
     */
    @GET("blelock/rsetLockAttr")
    Observable<DHBaseResult> rsetLockAttr(@Query("flockid") String lockId, @Query("fidentification") String identification, @Query("fisautolock") Integer isAutoLock, @Query("fautolocktime") String autoLockTime);

    @GET("blelock/getLockAttr")
    Observable<JsonObject> getLockAttr(@Query("flockid") String lockId);

    @GET("blelock/getLockManageID")
    Observable<JsonObject> getLockManageID(@Query("fmodelno") String modelNo);

    @GET("blelock/getLockDynaCip")
    Observable<JsonObject> getLockDynaCip(@Query("fmodelno") String modelNo, @Query("fisble") Integer isBle);

    @GET("blelock/confirmLockDynaCip")
    Observable<JsonObject> confirmLockDynaCip(@Query("fmodelno") String modelNo);

    /**
     * The password type is a primitive int, so unlike the Integer parameters here it is always
     * sent.
     */
    @GET("blelock/createNumcip")
    Observable<JsonObject> createNumcip(@Query("fmodelno") String modelNo, @Query("fpasswordtype") int passwordType);

    @GET("blelock/getLockNumcipList")
    Observable<JsonObject> getLockNumcipList(@Query("fmodelno") String modelNo, @Query("fpage") Integer page, @Query("fpagesize") Integer pageSize);

    @GET("blelock/deleteLockNumcip")
    Observable<JsonObject> deleteLockNumcip(@Query("fmodelno") String modelNo, @Query("finsideno") String insideNo);

    @GET("blelock/uploadLockRecord")
    Observable<DHBaseResult> uploadLockRecord(@Query("fmodelno") String modelNo, @Query("fkeyvalue") String keyValue);

    /**
     * Begin and end dates go out exactly as the caller formats them; nothing here checks or
     * converts them.
     */
    @GET("blelock/getLockRecordList")
    Observable<JsonObject> getLockRecordList(@Query("fmodelno") String modelNo, @Query("fbegindate") String beginDate, @Query("fenddate") String endDate, @Query("fpage") Integer page, @Query("fpagesize") Integer pageSize);

    @GET("blelock/findOwner")
    Observable<JsonObject> findOwner(@Query("fmodelno") String modelNo);
}
