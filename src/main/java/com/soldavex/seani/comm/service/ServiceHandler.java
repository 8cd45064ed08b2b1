package com.soldavex.seani.comm.service;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that passes every message to a single IHandlerListener.
 */
public class ServiceHandler extends Handler {
    private final IHandlerListener mHandlerListener;

    /**
     * The Handler() constructor binds to the calling thread's Looper, so that thread must already
     * have one.
     */
    private ServiceHandler(IHandlerListener mHandlerListener) {
        this.mHandlerListener = mHandlerListener;
    }

    public static ServiceHandler Create(IHandlerListener mHandlerListener) {
        return new ServiceHandler(mHandlerListener);
    }

    @Override
    public void handleMessage(Message msg) {
        // The listener runs first; the base Handler implementation does nothing.
        if (mHandlerListener != null) mHandlerListener.handleMessage(msg);
        super.handleMessage(msg);
    }
}
