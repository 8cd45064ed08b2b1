/*
 * Describes one network step: LOADING or SUCCESS with nothing else, or ERROR with its throwable
 * and message. Both constructors are private, so instances come only from the three static
 * factories, and no field has a setter.
 */
package com.soldavex.seani.comm.dal.remote;

import android.support.annotation.NonNull;

import com.soldavex.seani.comm.dal.Status;

/**
 * Communication between UI and Network, with some data telling the begin/end state of the latter.
 */
public class NetState {

    @NonNull
    private Status mStatus;
    private Throwable mThrowable;
    private String mMsg;


    public Status getStatus() {
        return mStatus;
    }

    public String getMsg() {
        return mMsg;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }

    private NetState(Status status) {
        mStatus = status;
    }

    private NetState(@NonNull Throwable throwable) {
        mThrowable = throwable;
        mStatus = Status.ERROR;
        // The message is read once at construction; it is null when the throwable has none.
        mMsg = throwable.getMessage();

    }

    @NonNull
    public static NetState success() {
        return new NetState(Status.SUCCESS);
    }


    @NonNull
    public static NetState loading() {
        return new NetState(Status.LOADING);
    }

    @NonNull
    public static NetState error(Throwable throwable) {
        // A null throwable throws NullPointerException in the constructor's getMessage call.
        return new NetState(throwable);
    }

}
