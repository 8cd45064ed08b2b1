package com.callavex.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a DH cloud request's start, answer and failure to its listener. isShowProgress says
 * whether the caller shows a progress indicator meanwhile; the listener's onStart and onNext or
 * onError bracket it.
 */
public class DHProgressSubscriber<T> implements Observer<T> {
    private final DHSubscriberListener<T> mListener;
    private final boolean isShowProgress;

    public DHProgressSubscriber(DHSubscriberListener<T> listener, boolean isShowProgress) {
        mListener = listener;
        this.isShowProgress = isShowProgress;
    }

    /**
     * Called as the request is subscribed, before it is sent.
     */
    public void onSubscriberStart() {
        if (mListener != null) mListener.onStart();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (mListener != null) mListener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (mListener != null) mListener.onError(e.getMessage(), e);
    }

    @Override
    public void onComplete() {
    }
}
