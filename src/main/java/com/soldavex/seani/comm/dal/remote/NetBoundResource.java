package com.soldavex.seani.comm.dal.remote;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.soldavex.seani.comm.dal.IArg;
import com.soldavex.seani.comm.dal.Resource;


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
public abstract class NetBoundResource<ARG extends IArg, LOCALTYPE, NETTYPE> {

    // Called to save the result of the API response into the database.
    @WorkerThread
    protected abstract void saveNetResult(ARG arg, LOCALTYPE origen, NETTYPE item);


    /**
     * Called to create the network request for the given arg.
     */
    @WorkerThread
    protected abstract Call<NETTYPE> getNetResult(ARG arg);

    /**
     * The default assumes the network and local types match. Because of erasure, a wrong type
     * fails only where the value is used as LOCALTYPE.
     */
    @WorkerThread
    protected LOCALTYPE toLocalData(ARG arg, NETTYPE netData) {
        return (LOCALTYPE) netData;
    }

    /**
     * Called to get the cached data from the database this time.
     */
    @MainThread
    protected abstract LiveData<LOCALTYPE> loadFromDb(ARG arg);

    private LOCALTYPE mData;

    protected final AppExecutors appExecutors = AppExecutors.getDefault();
    protected final MutableLiveData<NetState> refreshState = new MutableLiveData<>();
    protected LiveData<LOCALTYPE> result;
    protected ARG mArg;
    private Boolean isFirst = true;
    private int index = 0;

    /**
     * This form leaves mArg null, so loadFromDb and getNetResult receive null.
     */
    public NetBoundResource() {
        init();
    }

    public NetBoundResource(ARG arg) {
        mArg = arg;
        init();
    }

    /**
     * Runs from the constructor before subclass fields are initialised, so overrides of loadFromDb
     * and getNetResult must not depend on them.
     */
    protected void init() {
        result = new MediatorLiveData<>();
        LiveData<LOCALTYPE> dbSource = loadFromDb(mArg);
        ((MediatorLiveData) result).addSource(dbSource, (data) -> {
            mData = (LOCALTYPE) data;
            ((MediatorLiveData) result).postValue(data);
        });
        // The network request starts right away on construction, alongside the database load.
        onNet();
    }

    /**
     * Any HTTP response arrives here; a non-2xx one is reported as an error and nothing is saved.
     * Success is posted before the background save ends. Observers see the new data only when the
     * database source emits again.
     */
    protected void onNetResponse(@NonNull Call<NETTYPE> call, @NonNull Response<NETTYPE> response) {
        if (!response.isSuccessful()) {
            refreshState.postValue(NetState.error(new HttpException(response)));
            return;
        }
        NETTYPE responseBody = response.body();
        appExecutors.networkIO().execute(() -> saveNetResult(mArg, mData, responseBody));
        refreshState.postValue(NetState.success());
    }


    @WorkerThread
    protected void onNet() {
        // Uses postValue because onNet is also called from the retry worker thread.
        refreshState.postValue(NetState.loading());
        getNetResult(mArg).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response r) {
                onNetResponse(call, r);
                isFirst = false;
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                // Retry after a delay until the retry count is used up, then report the error.
                if (index <= 3) {
                    // index starts at 0 and is checked before it is incremented. So four failures
                    // are retried, each after 3 s, and the fifth posts the error. index is never
                    // reset, so refreshes share this budget.
                    appExecutors.networkIO().execute(() -> {
                        try {
                            // The delay blocks a networkIO thread for its full length.
                            Thread.sleep(3000);
                            onNet();
                        } catch (Exception ex) {

                        }
                    });
                } else {
                    refreshState.postValue(NetState.error(t));
                }
                index++;
                isFirst = false;
            }
        });
    }

    /**
     * As a Resource.
     */
    @MainThread
    @NonNull
    public Resource<ARG, LOCALTYPE> asResource() {
        // Refresh calls onNet again and reissues the request; the raw Resource type skips generic
        // checks.
        return new Resource(mArg, result, refreshState, this::onNet);
    }


}
