/*
 * Base for a service meant to run in a separate process and talk to clients through a Messenger.
 * onCreate marks the lifecycle created, builds the Messenger whose handler passes every incoming
 * Message to onNotify, and then calls onInitListener. onBind returns that Messenger's binder.
 * onNotify keeps the latest client message, and postContext replies to its replyTo with a string
 * under the key "text". Both onStartCommand and onBind pass the intent to onInit, and
 * START_REDELIVER_INTENT asks the system to restart the service with the last intent.
 */
package com.soldavex.seani.comm.service;

import android.app.Service;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import timber.log.Timber;

public abstract class BaseServiceByProcess extends Service implements LifecycleOwner {
    LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    Intent mIntent;

    @CallSuper
    @Override
    public final int onStartCommand(Intent _it, int _flag, int _ID) {
        // This method is final, so subclasses react to starts only through onInit.
        mIntent = _it;
        onInit(mIntent);
        Timber.e("onStartCommand flag:" + _flag + "_ID:" + _ID);
        if (_it != null) Timber.e("_it：" + _it.toString());
        /**
         * START_STICKY:粘性(这个Service会在异常退出的情况下会停止，然后系统会尝试重新创建此Service实例。
         * 但是还是过程中不再继续接受startService(Intent)传递过来的Intent对象；如果没有未开始的指令，则执行传递过来的intent对象。
         * 我们可以在onStartCommand方法中根据传递过来的intent对象进行不同的操作。)
         * START_NOT_STICKY:非粘性(系统不会自动重新创建Service。)
         * START_REDELIVER_INTENT：重新启动起来以后再次调用 onStartCommand() 函数
         */
        return START_REDELIVER_INTENT;
    }

    /**
     * Holds the latest message received by onNotify; postContext depends on it.
     */
    Message mMsgfromClient;

    protected void postContext(int what, String mString) {
        // This needs a client message to have arrived first, because the copy takes its replyTo.
        // The copy keeps the client's fields, and only what is overwritten.
        Message msg = Message.obtain(mMsgfromClient);
        msg.what = what;
        // The text goes in the data bundle, which also crosses processes.
        Bundle data = new Bundle();
        data.putString("text", mString);
        msg.setData(data);
        try {
            // Send failures, such as a client process that has gone away, are only logged.
            mMsgfromClient.replyTo.send(msg);
        } catch (Exception mE) {
            Timber.e(mE.toString());
        }
    }


    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }


    private void obser() {
        Timber.e("obser");
        // The handler is created on the thread running onCreate, so onNotify runs on that thread's
        // Looper.
        mSerMesg = new Messenger(ServiceHandler.Create(this::onNotify));
    }

    @CallSuper
    public void onNotify(Message mMsg) {
        mMsgfromClient = mMsg;
    }

    Messenger mSerMesg;

    @Override
    public void onCreate() {
        super.onCreate();
        // The lifecycle is moved to CREATED before the Messenger and listeners are set up.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        obser();
        onInitListener();
    }

    @Override
    public void onDestroy() {
        // Observers see ON_DESTROY before the platform tears the service down.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        mIntent = intent;
        onInit(mIntent);
        // The Messenger made in onCreate is returned; clients send their messages to this binder.
        return mSerMesg.getBinder();
    }

    protected abstract void onInit(Intent _it);

    protected abstract void onInitListener();


}
