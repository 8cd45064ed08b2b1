// Stand-in for the P2P video SDK's com.p2p.core.P2PSpecial.HttpSend (its cloud sign-in service:
// a plain stand-in). An empty account answers "user does not exist", an empty password "wrong
// password"; otherwise the account gets a session with its verify codes.
package com.p2p.core.P2PSpecial;

import android.os.Handler;
import android.os.Looper;

import com.cydara.entity.LoginResult;
import com.cydara.subscribers.SubscriberListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class HttpSend {
    private static final HttpSend sInstance = new HttpSend();

    public static HttpSend getInstance() {
        return sInstance;
    }

    public void login(String account, String password, SubscriberListener<LoginResult> listener) {
        if (listener == null) return;
        listener.onStart();
        // Answers on the main thread, as the SDK calls back.
        new Handler(Looper.getMainLooper()).post(() -> {
            JsonObject answer = new JsonObject();
            if (account == null || account.isEmpty()) {
                answer.addProperty("error_code", "10902011");
            } else if (password == null || password.isEmpty()) {
                answer.addProperty("error_code", "10902003");
            } else {
                int user = account.hashCode() & 0x7fffffff;
                answer.addProperty("error_code", "0");
                answer.addProperty("UserID", "0" + user);
                answer.addProperty("SessionID", String.valueOf(user % 100000 + 1));
                answer.addProperty("SessionID2", String.valueOf(user % 1000 + 1));
                answer.addProperty("P2PVerifyCode1", String.valueOf(password.hashCode() & 0xffff));
                answer.addProperty("P2PVerifyCode2", String.valueOf((password.hashCode() >>> 16) & 0xffff));
            }
            listener.onNext(new Gson().fromJson(answer, LoginResult.class));
        });
    }
}
