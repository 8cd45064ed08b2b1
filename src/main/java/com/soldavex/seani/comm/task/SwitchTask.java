package com.soldavex.seani.comm.task;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.Consumer;

/**
 * Runs newThreadRun on a new thread while the calling thread loops its Looper. The worker calls
 * postOldRun to run oldThreadRun back on the calling thread.
 */
public class SwitchTask {


    Consumer<SwitchTask> newThreadRun;

    public SwitchTask(Consumer<SwitchTask> sr,Runnable _sr){
        newThreadRun=sr;
        oldThreadRun=_sr;
    }

    Runnable oldThreadRun;
    private Handler mHandler;


    public void start(){
        // 在当前线程准备Looper并创建Handler，新线程可通过postOldRun()切回当前线程执行
        Looper.prepare();
        mHandler = new Handler();
        new Thread(() ->newThreadRun.accept(this) ) .start();
        // This call blocks, and start() does not return until this Looper is quit.
        Looper.loop();
    }

    public void postOldRun(){
        // mHandler is set in start(), so this call only works after start() has begun.
        mHandler.post(oldThreadRun);
    }
}
