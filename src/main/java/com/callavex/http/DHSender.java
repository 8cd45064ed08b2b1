/*
 * Sends the app's HTTP calls through one shared OkHttp client and Retrofit instance, to one of
 * three fixed hosts: an API host, a file host for uploads and downloads, and a push host for push
 * token calls. Each request method first points Retrofit at the host it needs through
 * cutoverService. It then passes the endpoint's Observable to toSubscribe, which runs the call on
 * an IO thread and delivers the result on the main thread to a DHProgressSubscriber wrapping the
 * caller's listener. An interceptor adds shared query parameters, read through the stored Context,
 * to every request, so initContext must run before the first request.
 */
package com.callavex.http;

import android.content.Context;
import android.util.Log;

import com.callavex.http.service.DHBlelockService;
import com.callavex.http.service.DHDoorbellService;
import com.callavex.http.service.DHService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.cydara.utils.HttpUtils;
import com.cydara.utils.MD5;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Used as a process-wide singleton through getInstance, so the current host and the service
 * proxies are shared by every caller.
 */
public class DHSender {

    /**
     * All three are seconds, passed with TimeUnit.SECONDS in the constructor: connecting may take
     * up to 10 s, and each read or write up to 60 s.
     */
    private static final int DEFAULT_READ_TIMEOUT = 60;
    private static final int DEFAULT_WRITE_TIMEOUT = 60;
    private static final int DEFAULT_CONNECT_TIMEOUT = 10;

    /**
     * The API host is also the constructor's starting base URL; cutoverService picks the file host
     * for file transfers and the push host for push token binding.
     */
    private static final String DOORBELL_HTTP_URL = "http://203.0.113.10:8090";
    private static final String DOORBELL_HTTP_FILE_URL = "http://203.0.113.10:81";
    private static final String DOORBELL_PUSH_URL = "http://203.0.113.20:89";

    /**
     * Read by addPublicParameter on every request, so it must be set through initContext before
     * any call goes out.
     */
    private Context context;
    /**
     * These three proxies are replaced together whenever cutoverService changes host, so callers
     * must reach them only after that switch.
     */
    private DHService service;
    private DHDoorbellService doorbellService;
    private DHBlelockService blelockService;
    /**
     * Kept so cutoverService can change just the base URL while reusing the converter, the call
     * adapter and the client built once in the constructor.
     */
    private Retrofit.Builder retrofitBuilder;
    private Retrofit retrofit;
    /**
     * Only used to build the client once; the built client is what retrofitBuilder holds, so later
     * changes to this builder would not reach requests.
     */
    private OkHttpClient.Builder httpBuilder;
    /**
     * Starts empty rather than at the constructor's base URL, so the first cutoverService call
     * always rebuilds, even for the API host.
     */
    private String nowHttpUrl = "";
    /**
     * Hashes passwords before they are handed to the service, in login, phoneRigster, pwdReset and
     * pwdModify.
     */
    private MD5 md5;

    /**
     * Builds the whole stack once: a client with timeouts and two interceptors, then Retrofit with
     * a Gson converter and an RxJava2 call adapter, aimed first at the API host.
     */
    public DHSender() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // 只在打开此标签的调试日志时记录报文
        logging.setLevel(Log.isLoggable("DHSender", Log.DEBUG) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // httpInterceptor is a field initializer, which Java runs before this constructor body, so
        // it is already set here. Connection failures are not retried silently; they reach the
        // subscriber as errors.
        httpBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(httpInterceptor)
                .retryOnConnectionFailure(false);
        // Added after httpInterceptor, so the logger sees the request after the public parameters
        // and the Connection header have been added.
        httpBuilder.addInterceptor(logging);


        // The client is built here once and shared by every Retrofit instance later made from this
        // builder.
        retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpBuilder.build())
                .baseUrl(DOORBELL_HTTP_URL);
        retrofit = retrofitBuilder.build();

        // Services come from the same Retrofit instance, so all three use the same base URL at any
        // moment.
        service = retrofit.create(DHService.class);
        doorbellService = retrofit.create(DHDoorbellService.class);
        blelockService = retrofit.create(DHBlelockService.class);

        md5 = new MD5();
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, which creates the
     * single instance without explicit locking.
     */
    private static class DHSenderHolder {
        private static final DHSender INSTANCE = new DHSender();
    }

    public static DHSender getInstance() {
        return DHSenderHolder.INSTANCE;
    }

    /**
     * The reference is kept for the singleton's lifetime and used to read shared preferences and
     * the package name on every request.
     */
    public void initContext(Context context) {
        this.context = context;
    }

    /**
     * Runs for every request made by the client, including file transfers and push host calls, so
     * all of them carry the public parameters.
     */
    private Interceptor httpInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(addPublicParameter(chain.request()));
        }
    };

    /**
     * 加入公共参数
     */
    private Request addPublicParameter(Request request) {

        // Values are read again on each request, so a changed version, address or language shows
        // up on the next call; fplatform is always "1". Parameters are appended to whatever query
        // the endpoint already built.
        HttpUrl.Builder build = request.url().newBuilder()
                .addEncodedQueryParameter("fappversion", DHSharedPrefreUtils.getInstance().getStringData(context, "HTTP_FAPPVERSION"))
                .addEncodedQueryParameter("fipaddr", DHSharedPrefreUtils.getInstance().getStringData(context, "HTTP_FIPADDR"))
                .addEncodedQueryParameter("fplatform", "1")
                .addEncodedQueryParameter("fpkname", context.getPackageName())
                .addEncodedQueryParameter("fapplan", HttpUtils.getLanguage(context));

        // sessionid is always present: the stored session id when the login flag is true,
        // otherwise an empty value, which adds "sessionid=" with nothing after it.
        if (DHSharedPrefreUtils.getInstance().getBooleanData(context, "HTTP_IS_TO_LOGIN")) {
            build.addEncodedQueryParameter("sessionid", DHSharedPrefreUtils.getInstance().getStringData(context, "HTTP_SESSIONID"));
        } else {
            build.addEncodedQueryParameter("sessionid", "");
        }

        // Method and body are carried over unchanged; "Connection: close" asks the server to close
        // the connection after each response instead of keeping it open for reuse.
        return request.newBuilder()
                .method(request.method(), request.body())
                .addHeader("Connection", "close")
                .url(build.build())
                .build();
    }


    /**
     * Common path for every request method: s sees start, result and error callbacks for the
     * Observable o.
     */
    private <T> void toSubscribe(Observable<T> o, DHProgressSubscriber<T> s) {
        // This doOnSubscribe sits above subscribeOn, so onSubscriberStart runs on the IO thread
        // that performs the subscription, not on the caller's thread. Results and errors are
        // switched to the Android main thread by observeOn. Disposing, which cancels the
        // underlying call, happens on IO.
        o.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                s.onSubscriberStart();
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);

    }

    /**
     * 服务切换
     */
    private void cutoverService(String httpUrl) {
        // Example: login twice in a row rebuilds nothing the second time; login, then
        // uploadUserHead, then login rebuilds twice, to the file host and back.
        if (nowHttpUrl.equals(httpUrl)) return;

        nowHttpUrl = httpUrl;
        // Changes the shared builder, then builds a new Retrofit that reuses the same client, so
        // interceptors and connection settings stay the same.
        retrofitBuilder.baseUrl(httpUrl);
        retrofit = retrofitBuilder.build();
        // All three proxies are recreated even when only one is about to be used, because they
        // hold the old Retrofit's base URL.
        service = retrofit.create(DHService.class);
        doorbellService = retrofit.create(DHDoorbellService.class);
        blelockService = retrofit.create(DHBlelockService.class);
    }


    /**
     * The raw password is never sent; only its MD5 string from the MD5 helper goes to the service.
     */
    public void login(String userName, String pwd, String fclientid,
                      DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.login(userName, md5.getMD5ofStr(pwd), fclientid),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * This and checkPhoneSmsCode forward the same three values unchanged; only the endpoint
     * differs.
     */
    public void getPhoneSmsCode(String ftel1, String smsCode, String hasRegister,
                                DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.getPhoneSmsCode(ftel1, smsCode, hasRegister),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void checkPhoneSmsCode(String ftel1, String smsCode, String hasRegister,
                                  DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.checkPhoneSmsCode(ftel1, smsCode, hasRegister),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Like login, the password is hashed before sending, while the phone number, code and client
     * id pass as given.
     */
    public void phoneRigster(String ftel1, String smsCode, String fpassword, String fclientid,
                             DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.phoneRigster(ftel1, smsCode, md5.getMD5ofStr(fpassword), fclientid),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void pwdReset(String ftel1, String smsCode, String fPassword, String hasRegister,
                         DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.pwdReset(ftel1, smsCode, md5.getMD5ofStr(fPassword), hasRegister),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Both the old and the new password are hashed, so the server compares hash against hash.
     */
    public void pwdModify(String originalPwd, String nowPwd,
                          DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.pwdModify(md5.getMD5ofStr(originalPwd), md5.getMD5ofStr(nowPwd)),
                new DHProgressSubscriber<>(s, isShowProgress));
    }


    /**
     * fipaddr is passed explicitly here, in addition to the fipaddr value the interceptor adds
     * from shared preferences.
     */
    public void logout(String fipaddr, DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.logout(fipaddr),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void updateUserInfo(String nick, String sex,
                               DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.updateUserInfo(nick, sex),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Has no arguments of its own; the user is identified only by the interceptor's sessionid and
     * other public parameters.
     */
    public void queryUserInfo(DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.queryUserInfo(),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Uploads a local file from path to the file host as a user head image.
     */
    public void uploadUserHead(String aType, String path, DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        File file = new File(path);
        // A missing file only logs and returns: no host switch, no request, and the listener gets
        // no callback at all.
        if (!file.exists()) {
            Log.e("DHSender", "file not exists");
            return;
        }

        cutoverService(DOORBELL_HTTP_FILE_URL);

        // The file is streamed from disk when the request is written, so it must still exist when
        // the IO thread sends it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                file);

        // Part name "aImage" and file name "file.jpg" are fixed, whatever the real file is called.
        MultipartBody.Part formData = MultipartBody.Part.createFormData("aImage", "file.jpg", requestBody);
        toSubscribe(service.uploadUserHead(aType, formData),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Overload with keyword and function code; the newer no-argument getMyDeviceList below calls a
     * different service method.
     */
    @Deprecated
    public void getMyDeviceList(String keyword, String functionCode, DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.getMyDeviceList(keyword, functionCode),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Creates a group with the given name and type; the JSON reply is passed to the listener as a
     * JsonObject.
     */
    public void createGroup(String fname, String groupType,
                            DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.createGroup(fname, groupType),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void updateGroupInfo(String fid, String fname,
                                DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.updateGroupInfo(fid, fname),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Forwards the member, group id and operate string unchanged; the service decides what operate
     * selects.
     */
    public void addGroupMember(String toAddMember, String fgroupid, String operate,
                               DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.addGroupMember(toAddMember, fgroupid, operate),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void deleteGroupMember(String toDeleteMember, String fgroupid,
                                  DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.deleteGroupMember(toDeleteMember, fgroupid),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Like the deprecated device list call, takes a keyword and function code, but queries groups.
     */
    public void getMyGroupList(String keyword, String functionCode,
                               DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.getMyGroupList(keyword, functionCode),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void getGroupInfo(String fgroupid,
                             DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.getGroupInfo(fgroupid),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void joinGroup(String groupId,
                          DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.joinGroup(groupId),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void saveUserFeedback(String fmsg, String fnickname,
                                 DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.saveUserFeedback(fmsg, fnickname),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Shown for completeness of the API host calls.
     */
    public void getAppUpgradeAddress(String version,
                                     DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        // The platform argument is fixed at "1", the same value the interceptor sends as
        // fplatform.
        toSubscribe(service.getAppUpgradeAddress("1", version),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Sends the phone token to the API host, unlike bindingPushToken, which goes to the push host.
     */
    public void uploadUserPhoneToken(String fphoneToken,
                                     DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.uploadUserPhoneToken(fphoneToken),
                new DHProgressSubscriber<>(s, isShowProgress));
    }


    /**
     * Same flow as uploadUserHead, but posts to the voice upload endpoint.
     */
    public void uploadAudioFile(String aType, String path, DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        File file = new File(path);
        // A missing file returns silently to the listener, as in uploadUserHead.
        if (!file.exists()) {
            Log.e("DHSender", "file not exists");
            return;
        }

        cutoverService(DOORBELL_HTTP_FILE_URL);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                file);

        // Part name "aVoice" and file name "androidAudio.amr" are fixed; the content type is
        // octet-stream, not an audio type.
        MultipartBody.Part formData = MultipartBody.Part.createFormData("aVoice", "androidAudio.amr", requestBody);
        toSubscribe(service.uploadVoiceFile(aType, formData),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * The listener gets the raw ResponseBody rather than parsed JSON, on the main thread.
     */
    public void downloadAudioFile(String aVoice,
                                  DHSubscriberListener<ResponseBody> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_FILE_URL);
        toSubscribe(service.downloadVoiceFile(aVoice),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Also on the file host; fshorturl is forwarded as the service's only argument.
     */
    public void downAppUpdateFile(String fshorturl,
                                  DHSubscriberListener<ResponseBody> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_FILE_URL);
        toSubscribe(service.downAppUpdateFile(fshorturl),
                new DHProgressSubscriber<>(s, isShowProgress));
    }


    /**
     * Switches to the push host; every token is forwarded as given, so unused ones can be passed
     * as whatever the service accepts.
     */
    public void bindingPushToken(String token,
                                 String appKey,
                                 String phoneType,
                                 String agooToken,
                                 String miToken,
                                 String hwToken,
                                 String oppoToken,
                                 DHSubscriberListener<DHBaseResult> s,
                                 boolean isShowProgress) {
        // After this call the next API host request must switch back, which cutoverService does
        // because nowHttpUrl now holds the push host.
        cutoverService(DOORBELL_PUSH_URL);
        toSubscribe(service.bindingPushToken(token, appKey, phoneType, agooToken, miToken, hwToken, oppoToken),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Uses the push host too, so a bind followed by an unbind needs no rebuild between them.
     */
    public void unbindALiPush(String token,
                              DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_PUSH_URL);
        toSubscribe(service.unbindALiPush(token),
                new DHProgressSubscriber<>(s, isShowProgress));

    }

    /**
     * Message list and detail calls go to the API host and return JSON.
     */
    public void getSystemMessagesList(DHSubscriberListener<JsonObject> s,
                                      boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.getSystemMessagesList(),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void getSysteMsessageInfo(String systemMessageID,
                                     DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.getSysteMsessageInfo(systemMessageID),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Same shape as downloadAudioFile but calls the downFile endpoint; the listener gets the raw
     * body.
     */
    public void downFile(String aVoice,
                         DHSubscriberListener<ResponseBody> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_FILE_URL);
        toSubscribe(service.downFile(aVoice),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * The caller builds the multipart part itself, so the part name, file name and any
     * progress-reporting body are up to it; no file existence check is made here.
     */
    public void uploadPictureByProgress(String type, MultipartBody.Part body,
                                        DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_FILE_URL);
        // Reuses the head image upload endpoint with the caller's type and part.
        toSubscribe(service.uploadUserHead(type, body),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Without arguments; the server picks the list from the session parameters added by the
     * interceptor.
     */
    public void getMyDeviceList(
            DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.getMyDeviceList(),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void findUserByAccount(String deviceAccount,
                                  DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(service.findUserByAccount(deviceAccount),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Doorbell calls use doorbellService, which shares the current Retrofit, so the switch to the
     * API host is still needed first.
     */
    public void unbindDevice(String fdeviceId,
                             DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(doorbellService.unbindDevice(fdeviceId),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Forwards device id, software and hardware versions and client id unchanged to the song list
     * endpoint.
     */
    public void getDeviceSongList(String fdeviceId,
                                  String fdeviceSoftVer,
                                  String fdeviceHardVer,
                                  String fclientId,
                                  DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(doorbellService.getDeviceSongList(fdeviceId, fdeviceSoftVer, fdeviceHardVer, fclientId),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void getDeviceInfo(String fdeviceId,
                              DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(doorbellService.getDeviceInfo(fdeviceId),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Forwards function and value as an opaque pair with the bind flag and password; this method
     * does not check them.
     */
    public void updateDeviceInfo(String fdeviceId, String function, String value, String fautoBind, String fpwd,
                                 DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(doorbellService.updateDeviceInfo(fdeviceId, function, value, fautoBind, fpwd),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void getDoorbellLeaveMessageWaitTime(
            DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(doorbellService.getDoorbellLeaveMessageWaitTime(),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void getDoorbellAlarmInfo(String fdeviceId,
                                     DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(doorbellService.getAlarmInfo(fdeviceId),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void getDoorbellTimeZone(String fdeviceId,
                                    DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(doorbellService.getTimeZone(fdeviceId),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    public void getDoorbellVideoFormat(String fdeviceId,
                                       DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(doorbellService.getVideoFormat(fdeviceId),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * Each attribute is forwarded as a string in this fixed order; swapping arguments here would
     * send values under the wrong names.
     */
    public void setVideobellAttr(String fdeviceId, String ringVolume, String occupied, String leaveMessage,
                                 String motion, String nightVision, String privacy,
                                 DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(doorbellService.setVideobellAttr(fdeviceId, ringVolume, occupied,
                leaveMessage, motion, nightVision, privacy),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * sessionId is sent as an argument here, separately from the sessionid the interceptor appends
     * from shared preferences.
     */
    public void getDoorbellRemoteRecordList(String fdeviceId, String sessionId,
                                            String startTime, String endTime, String puId,
                                            DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(doorbellService.getRemoteRecordList(fdeviceId, sessionId, startTime,
                endTime, puId),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /*--------------------------------lock-------------------------------------------*/
    /***
     * 门锁分享
     */
    public void lockShare(String lockId, String namelist, String accountlist, String role
            , DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        // Lock calls go through blelockService, which is also built on the API host.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.lockShare(lockId, namelist, accountlist, role),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 获取门锁分享列表
     */
    public void getlockShareList(String lockId, Integer page, Integer pageSize
            , DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        // page and pageSize are boxed Integers passed straight to the service.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.getlockShareList(lockId, page, pageSize),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 停止门锁分享列表
     */
    public void stopLockShare(String lockId, String account, String role, String WeChat
            , DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        // The argument order here is role, then WeChat.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.stopLockShare(lockId, account, role, WeChat),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 停止所有门锁分享
     */
    public void StopLockAllShare(String lockId, String WeChat, String role,
                                 DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        // The argument order here is WeChat, then role, the reverse of stopLockShare.
        toSubscribe(blelockService.StopLockAllShare(lockId, WeChat, role),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 绑定锁
     */
    public void bindLock(String lockId, Integer userId, String username, Integer isAdd
            , String welcomeVoice, DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        // userId and isAdd are boxed Integers forwarded unchanged with the user name and welcome
        // voice.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.bindLock(lockId, userId, username, isAdd, welcomeVoice),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 确认绑定锁
     */
    public void confirmLockBind(String lockId, String enctext,
                                DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        // The confirm and unbind calls both send enctext as given; this class neither builds nor
        // checks it.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.confirmLockBind(lockId, enctext),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 解除锁
     */
    public void unbindLock(String lockId, String enctext,
                           DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.unbindLock(lockId, enctext),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 锁设置
     */
    public void rsetLockAttr(String lockId, String identification, Integer isAutoLock, String autoLockTime,
                             DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        // isAutoLock is a boxed Integer while autoLockTime is a string; both go unchanged to the
        // service.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.rsetLockAttr(lockId, identification, isAutoLock, autoLockTime),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 锁参数获取
     */
    public void getLockAttr(String lockId,
                            DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.getLockAttr(lockId),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 获取锁管理员ID
     */
    public void getLockManageID(String modelNo,
                                DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        // Keyed by modelNo rather than lockId, like the other lock calls below.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.getLockManageID(modelNo),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 获取动态密码
     */
    public void getLockDynaCip(String modelNo, Integer isBle,
                               DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        // isBle is forwarded as given to choose the kind of dynamic password.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.getLockDynaCip(modelNo, isBle),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 确认动态密码
     */
    public void confirmLockDynaCip(String modelNo,
                                   DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.confirmLockDynaCip(modelNo),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 加密创建密码
     */
    public void createNumcip(String modelNo, int passwordType,
                             DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        // passwordType is a primitive int, so unlike the paging arguments it cannot be null.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.createNumcip(modelNo, passwordType),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 加密密码列表
     */
    public void getLockNumcipList(String modelNo, Integer page, Integer pageSize,
                                  DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        // Paged list of encrypted passwords, forwarded with the same Integer paging as
        // getlockShareList.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.getLockNumcipList(modelNo, page, pageSize),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 删除加密密码
     */
    public void deleteLockNumcip(String modelNo, String insideNo,
                                 DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        // insideNo identifies the password entry to delete within the lock.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.deleteLockNumcip(modelNo, insideNo),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 锁开门记录
     */
    public void uploadLockRecord(String modelNo, String keyValue,
                                 DHSubscriberListener<DHBaseResult> s, boolean isShowProgress) {
        // keyValue is uploaded as given with modelNo to record an opening.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.uploadLockRecord(modelNo, keyValue),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 获取开门记录列表
     */
    public void getLockRecordList(String modelNo, String beginDate, String endDate,
                                  Integer page, Integer pageSize,
                                  DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        // Date bounds are strings passed through unparsed; paging uses boxed Integers.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.getLockRecordList(modelNo, beginDate, endDate, page, pageSize),
                new DHProgressSubscriber<>(s, isShowProgress));
    }

    /**
     * 能否被绑定查询
     */
    public void findOwner(String modelNo,
                          DHSubscriberListener<JsonObject> s, boolean isShowProgress) {
        // Asks the API host whether the lock given by modelNo can be bound; the JSON reply goes to
        // the listener unchanged.
        cutoverService(DOORBELL_HTTP_URL);
        toSubscribe(blelockService.findOwner(modelNo),
                new DHProgressSubscriber<>(s, isShowProgress));
    }
}
