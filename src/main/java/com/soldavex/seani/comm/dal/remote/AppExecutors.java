/*
 * Lazily creates one executor holder for the whole process. It holds a pool of three threads for
 * background work and an executor that posts to the main looper.
 */
package com.soldavex.seani.comm.dal.remote;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Process-wide executors: a pool for network and database work, and the main thread.
 */
public class AppExecutors {
    /**
     * volatile, so the double-checked lock in getDefault sees a fully built instance.
     */
    private static volatile AppExecutors INSTANCE;

    private final Executor mNetworkIO;
    private final Executor mMainThread;

    private AppExecutors() {
        // At most three background tasks run at once; any more wait in the pool's queue.
        mNetworkIO = Executors.newFixedThreadPool(3);
        mMainThread = new MainThreadExecutor();
    }

    public static AppExecutors getDefault() {
        if (INSTANCE == null) {
            synchronized (AppExecutors.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppExecutors();
                }
            }
        }
        return INSTANCE;
    }

    public Executor networkIO() {
        return mNetworkIO;
    }

    public Executor mainThread() {
        return mMainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Posts rather than runs, so a caller already on the main thread still gets the
            // command later.
            mainThreadHandler.post(command);
        }
    }
}
