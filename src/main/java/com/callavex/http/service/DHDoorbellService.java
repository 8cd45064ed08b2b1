/*
 * Declares the doorbell calls as a Retrofit interface of GET requests, with each query argument
 * sent as a URL parameter. Every call except the leave-message wait time names the device by
 * fdeviceid. DHBaseResult answers carry only the error code and message, and JsonObject answers
 * carry the full payload.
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
 * The DH cloud's doorbell device requests.
 */
public interface DHDoorbellService {
    @GET("doorbell/unbindDevice")
    Observable<DHBaseResult> unbindDevice(@Query("fdeviceid") String fdeviceId);

    @GET("doorbell/getDeviceSongList")
    Observable<JsonObject> getDeviceSongList(@Query("fdeviceid") String fdeviceId, @Query("fdevicesoftver") String fdeviceSoftVer, @Query("fdevicehardver") String fdeviceHardVer, @Query("fclientid") String fclientId);

    @GET("doorbell/getDeviceInfo")
    Observable<JsonObject> getDeviceInfo(@Query("fdeviceid") String fdeviceId);

    /**
     * The parameter for the field being changed is named function, without the f prefix the other
     * parameters carry.
     */
    @GET("doorbell/updateDeviceInfo")
    Observable<DHBaseResult> updateDeviceInfo(@Query("fdeviceid") String fdeviceId, @Query("function") String function, @Query("fvalue") String value, @Query("fautobind") String fautoBind, @Query("fpwd") String fpwd);

    /**
     * Takes no arguments, so the URL carries no query string of its own.
     */
    @GET("doorbell/getDoorbellLeaveMessageWaitTime")
    Observable<JsonObject> getDoorbellLeaveMessageWaitTime();

    @GET("doorbell/getAlarmInfo")
    Observable<JsonObject> getAlarmInfo(@Query("fdeviceid") String fdeviceId);

    @GET("doorbell/getTimeZone")
    Observable<JsonObject> getTimeZone(@Query("fdeviceid") String fdeviceId);

    @GET("doorbell/getVideoFormat")
    Observable<JsonObject> getVideoFormat(@Query("fdeviceid") String fdeviceId);

    /**
     * All seven settings are Strings, and Retrofit leaves out any that is passed as null.
     */
    @GET("doorbell/setVideobellAttr")
    Observable<DHBaseResult> setVideobellAttr(@Query("fdeviceid") String fdeviceId, @Query("fringvolume") String ringVolume, @Query("foccupied") String occupied, @Query("fleavemessage") String leaveMessage, @Query("fmotion") String motion, @Query("fnightvision") String nightVision, @Query("fprivacy") String privacy);

    /**
     * The session id and the time range go out exactly as the caller supplies them.
     */
    @GET("doorbell/getRemoteRecordList")
    Observable<JsonObject> getRemoteRecordList(@Query("fdeviceid") String fdeviceId, @Query("fsessionid") String sessionId, @Query("fstarttime") String startTime, @Query("fendtime") String endTime, @Query("fpuid") String puId);
}
