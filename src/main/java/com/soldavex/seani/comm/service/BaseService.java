/*
 * Base for lifecycle-aware services that run in the client's own process. onCreate calls
 * onInitListener and then onInit. onStartCommand and onBind both store the incoming intent and
 * hand it to onStart, so starting and binding reach the subclass the same way. onBind returns a
 * BaseBind around this service, which BaseServiceConnection unwraps to get the typed instance.
 */
package com.soldavex.seani.comm.service;

import android.arch.lifecycle.LifecycleService;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.CallSuper;

import com.soldavex.seani.comm.AppLifeCycle;

public abstract class BaseService extends LifecycleService {

    public BaseService() {
        super();
        // Registration happens in the constructor, before onCreate or any lifecycle callback has
        // run.
        AppLifeCycle.getDefault().setService(this);
    }

    Intent mIntent;

    @Override
    public int onStartCommand(Intent _it, int _flag, int _ID) {
        // The super call keeps the LifecycleService's lifecycle events in step.
        super.onStartCommand(_it, _flag, _ID);
        mIntent = _it;
        onStart(mIntent);

        /**
         * START_STICKY:粘性(这个Service会在异常退出的情况下会停止，然后系统会尝试重新创建此Service实例。
         * 但是还是过程中不再继续接受startService(Intent)传递过来的Intent对象；如果没有未开始的指令，则执行传递过来的intent对象。
         * 我们可以在onStartCommand方法中根据传递过来的intent对象进行不同的操作。)
         * START_NOT_STICKY:非粘性(系统不会自动重新创建Service。)
         * START_REDELIVER_INTENT：重新启动起来以后再次调用 onStartCommand() 函数
         */

        return START_STICKY;
    }

    public Intent getIntent() {
        return mIntent;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onInitListener();
        onInit();
    }

    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        mIntent = intent;
        onStart(mIntent);
        // Each bind creates a new BaseBind, and every one of them points to this same service.
        return new BaseBind(this);
    }

    protected abstract void onInit();

    protected abstract void onInitListener();

    protected abstract void onStart(Intent _it);

}
