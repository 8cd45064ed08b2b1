package com.cydara.subscribers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's start, answer and failure to its SubscriberListener.
 */
public class ProgressSubscriber<T> implements Observer<T> {
    private final SubscriberListener<T> mListener;

    public ProgressSubscriber(SubscriberListener<T> listener) {
        mListener = listener;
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
