package com.soldavex.seani.comm.dal.remote;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.soldavex.seani.comm.dal.IArg;
import com.soldavex.seani.comm.dal.RxResource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 *
 * @param <ARG>     Type of the arg being cared and maintained
 * @param <LOCALTYPE> Type of the Entity being cared and maintained
 */
public abstract class NetRxResource<ARG extends IArg, LOCALTYPE, NETTYPE> {


    /**
     * Set only once refreshState is subscribed; until then, state events are dropped.
     */
    ObservableEmitter<NetState> stateEmitter;

    // Called to save the result of the API response into the database.
    @MainThread
    protected abstract void saveNetResult(ARG arg, LOCALTYPE item);

    /**
     * Called to create the network request for the given arg.
     */
    @WorkerThread
    protected abstract Call<NETTYPE> getNetResult(ARG arg);

    @WorkerThread
    protected LOCALTYPE toLocalData(ARG arg, NETTYPE netData) {
        return (LOCALTYPE) netData;
    }

    /**
     * Called to get the cached data from the database this time.
     */
    @MainThread
    protected abstract Observable<LOCALTYPE> loadFromDb(ARG arg);


    protected final AppExecutors appExecutors = AppExecutors.getDefault();
    protected Observable<NetState> refreshState;
    protected Observable<LOCALTYPE> result;
    protected ARG mArg;

    public NetRxResource(ARG arg) {
        mArg = arg;
        init();
    }

    /**
     * The request is sent only when refreshState gets a subscriber. Each new subscriber sends it
     * again and replaces stateEmitter.
     */
    protected void init() {
        result = loadFromDb(mArg);
        refreshState = Observable.create((emitter) -> {
            stateEmitter = emitter;
            onNet();
        });
    }

    protected void onNetResponse(@NonNull Call<NETTYPE> call, @NonNull Response<NETTYPE> response) {
        // A non-success HTTP code is emitted as an error item, as a failure is, and nothing is saved.
        if (!response.isSuccessful()) {
            if (stateEmitter != null) {
                stateEmitter.onNext(NetState.error(new HttpException(response)));
            }
            return;
        }
        // Conversion and save run on networkIO. Success and onComplete are emitted without waiting
        // for them, and later items on this emitter are ignored.
        appExecutors.networkIO().execute(() -> saveNetResult(mArg, toLocalData(mArg, response.body())));
        if (stateEmitter != null) {
            stateEmitter.onNext(NetState.success());
            stateEmitter.onComplete();
        }
    }


    @WorkerThread
    protected void onNet() {
        if (stateEmitter != null) {
            stateEmitter.onNext(NetState.loading());
        }
        getNetResult(mArg).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response r) {
                NetRxResource.this.onNetResponse(call, r);
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                // A failure is emitted as a normal item, not onError, so the stream stays open;
                // nothing is retried.
                if (stateEmitter != null) {
                    stateEmitter.onNext(NetState.error(t));
                }
            }
        });
    }

    /**
     * As a Resource.
     */
    @MainThread
    @NonNull
    public RxResource<ARG, LOCALTYPE> asRxResource() {
        // The refresh action does nothing; a new request needs a new subscription to refreshState.
        return new RxResource<ARG, LOCALTYPE>(mArg, result, refreshState, () -> {
        });
    }
}
