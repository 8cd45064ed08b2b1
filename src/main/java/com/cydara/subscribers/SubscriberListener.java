package com.cydara.subscribers;

/**
 * Told of a request's start, its answer, or its failure with a message.
 */
public interface SubscriberListener<T> {
    void onStart();

    void onNext(T t);

    void onError(String msg, Throwable e);
}
