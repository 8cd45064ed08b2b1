package com.callavex.http;

/**
 * Told of a DH cloud request's start, its answer, or its failure with a message.
 */
public interface DHSubscriberListener<T> {
    void onStart();

    void onNext(T t);

    void onError(String msg, Throwable e);
}
