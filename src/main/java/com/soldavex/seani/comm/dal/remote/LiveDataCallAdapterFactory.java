/*
 * Adapts Retrofit calls to LiveData for services built with this factory. get accepts only
 * LiveData return types and reads the body type from the type argument. Each call is wrapped in a
 * LiveData that enqueues it on first activation, and both success and failure post a value.
 */
package com.soldavex.seani.comm.dal.remote;

import android.arch.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a service method return LiveData&lt;R&gt;: the call is sent once the data is first observed,
 * and its body (null on failure) becomes the value.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    public static LiveDataCallAdapterFactory create() {
        return new LiveDataCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try the next adapter for any other return type.
        if (getRawType(returnType) != LiveData.class) return null;
        if (!(returnType instanceof ParameterizedType)) {
            // A raw LiveData has no body type to convert to.
            throw new IllegalArgumentException("LiveData must be parameterized");
        }
        // For LiveData<? extends Foo> this gives Foo, which Retrofit uses to pick the body
        // converter.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, LiveData<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public LiveData<Object> adapt(Call<Object> call) {
                return new LiveData<Object>() {
                    final AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        // The call runs once only: later activations, such as a new observer after
                        // onInactive, keep the posted value, and a Retrofit call cannot be
                        // enqueued twice anyway.
                        if (!started.compareAndSet(false, true)) return;
                        call.enqueue(new Callback<Object>() {
                            @Override
                            public void onResponse(Call<Object> c, Response<Object> response) {
                                // postValue works from any thread; a non-success response has a
                                // null body, so it looks the same as a failure.
                                postValue(response.body());
                            }

                            @Override
                            public void onFailure(Call<Object> c, Throwable t) {
                                // Network and conversion errors become null, so observers cannot
                                // tell them apart from an empty body.
                                postValue(null);
                            }
                        });
                    }
                };
            }
        };
    }
}
