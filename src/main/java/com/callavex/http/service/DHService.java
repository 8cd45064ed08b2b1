/*
 * Declares the account, group, feedback, upgrade, file and push calls as a Retrofit interface
 * whose paths all sit under user/. Most are GETs with query parameters. Two are POSTs that carry a
 * file as a multipart part, and three downloads are marked @Streaming so the body reaches the
 * caller unbuffered. DHBaseResult answers carry only the error code and message, JsonObject
 * answers carry the parsed payload, and ResponseBody answers carry the raw bytes. Nothing is sent
 * until the returned Observable is subscribed.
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
 * The DH cloud's account, group, message, file and push requests. Uploads go as multipart parts to the
 * file host, downloads come back as raw bodies.
 */
public interface DHService {
    /**
     * The password goes out in the query string exactly as the caller passes it; this interface
     * does no hashing.
     */
    @GET("user/login")
    Observable<JsonObject> login(@Query("fusername") String userName, @Query("fpwd") String pwd, @Query("fclientid") String fclientid);

    /**
     * Sending and checking the SMS code share the same three parameters and differ only in path.
     */
    @GET("user/getPhoneSmsCode")
    Observable<DHBaseResult> getPhoneSmsCode(@Query("ftel1") String ftel1, @Query("fsmscode") String smsCode, @Query("fhasregister") String hasRegister);

    @GET("user/checkPhoneSmsCode")
    Observable<DHBaseResult> checkPhoneSmsCode(@Query("ftel1") String ftel1, @Query("fsmscode") String smsCode, @Query("fhasregister") String hasRegister);

    @GET("user/phoneRigster")
    Observable<JsonObject> phoneRigster(@Query("ftel1") String ftel1, @Query("fsmscode") String smsCode, @Query("fpassword") String fpassword, @Query("fclientid") String fclientid);

    @GET("user/pwdReset")
    Observable<DHBaseResult> pwdReset(@Query("ftel1") String ftel1, @Query("fsmscode") String smsCode, @Query("fpassword") String fPassword, @Query("fhasregister") String hasRegister);

    @GET("user/pwdModify")
    Observable<DHBaseResult> pwdModify(@Query("foriginalpwd") String originalPwd, @Query("fnowpwd") String nowPwd);

    @GET("user/logout")
    Observable<DHBaseResult> logout(@Query("fipaddr") String fipaddr);

    @GET("user/updateUserInfo")
    Observable<DHBaseResult> updateUserInfo(@Query("fnick") String nick, @Query("fsex") String sex);

    @GET("user/queryUserInfo")
    Observable<JsonObject> queryUserInfo();

    @Multipart
    @POST("user/uploadUserHead")
    Observable<JsonObject> uploadUserHead(@Query("ftype") String type, @Part MultipartBody.Part body);

    @GET("user/getMyDeviceList")
    Observable<JsonObject> getMyDeviceList(@Query("fkeyword") String keyword, @Query("functioncode") String functionCode);

    @GET("user/createGroup")
    Observable<JsonObject> createGroup(@Query("fname") String fname, @Query("fgrouptype") String groupType);

    @GET("user/updateGroupInfo")
    Observable<DHBaseResult> updateGroupInfo(@Query("fid") String fid, @Query("fname") String fname);

    @GET("user/addGroupMember")
    Observable<DHBaseResult> addGroupMember(@Query("ftoaddmember") String toAddMember, @Query("fgroupid") String fgroupid, @Query("foperate") String operate);

    @GET("user/deleteGroupMember")
    Observable<DHBaseResult> deleteGroupMember(@Query("ftodeletemember") String toDeleteMember, @Query("fgroupid") String fgroupid);

    @GET("user/getMyGroupList")
    Observable<JsonObject> getMyGroupList(@Query("fkeyword") String keyword, @Query("functioncode") String functionCode);

    @GET("user/getGroupInfo")
    Observable<JsonObject> getGroupInfo(@Query("fgroupid") String fgroupid);

    @GET("user/joinGroup")
    Observable<DHBaseResult> joinGroup(@Query("fgroupid") String groupId);

    @GET("user/saveUserFeedback")
    Observable<DHBaseResult> saveUserFeedback(@Query("fmsg") String fmsg, @Query("fnickname") String fnickname);

    @GET("user/getAppUpgradeAddress")
    Observable<JsonObject> getAppUpgradeAddress(@Query("ftype") String ftype, @Query("fversion") String version);

    @GET("user/uploadUserPhoneToken")
    Observable<JsonObject> uploadUserPhoneToken(@Query("fphonetoken") String fphoneToken);

    @Multipart
    @POST("user/uploadVoiceFile")
    Observable<JsonObject> uploadVoiceFile(@Query("atype") String aType, @Part MultipartBody.Part formData);

    @Streaming
    @GET("user/downloadVoiceFile")
    Observable<ResponseBody> downloadVoiceFile(@Query("avoice") String aVoice);

    @Streaming
    @GET("user/downAppUpdateFile")
    Observable<ResponseBody> downAppUpdateFile(@Query("fshorturl") String fshorturl);

    /**
     * Each vendor's token has its own parameter, and those passed as null are dropped, so a phone
     * can send just the tokens it has.
     */
    @GET("user/bindingPushToken")
    Observable<DHBaseResult> bindingPushToken(@Query("ftoken") String token, @Query("fappkey") String appKey, @Query("fphonetype") String phoneType, @Query("fagootoken") String agooToken, @Query("fmitoken") String miToken, @Query("fhwtoken") String hwToken, @Query("foppotoken") String oppoToken);

    @GET("user/unbindALiPush")
    Observable<DHBaseResult> unbindALiPush(@Query("ftoken") String token);

    @GET("user/getSystemMessagesList")
    Observable<JsonObject> getSystemMessagesList();

    /**
     * The path's unusual capitalisation is sent exactly as written.
     */
    @GET("user/getSysteMsessageInfo")
    Observable<JsonObject> getSysteMsessageInfo(@Query("fsystemmessageid") String systemMessageID);

    /**
     * Takes the same avoice parameter as downloadVoiceFile but requests a different path.
     */
    @Streaming
    @GET("user/downFile")
    Observable<ResponseBody> downFile(@Query("avoice") String aVoice);

    /**
     * Overloads the two-argument getMyDeviceList on the same path and sends no keyword or function
     * code.
     */
    @GET("user/getMyDeviceList")
    Observable<JsonObject> getMyDeviceList();

    @GET("user/findUserByAccount")
    Observable<JsonObject> findUserByAccount(@Query("fdeviceaccount") String deviceAccount);
}
