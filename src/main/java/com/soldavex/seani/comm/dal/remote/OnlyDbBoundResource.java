package com.soldavex.seani.comm.dal.remote;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.soldavex.seani.comm.dal.IArg;
import com.soldavex.seani.comm.dal.Resource;

import retrofit2.Call;

/**
 * A generic class that can provide a resource backed by the sqlite database.
 *
 * @param <ARG>     Type of the arg being cared and maintained
 * @param <DBTYPE> Type of the Entity being cared and maintained
 */
public abstract class OnlyDbBoundResource<ARG extends IArg, DBTYPE> extends NetBoundResource<ARG, DBTYPE, DBTYPE> {



    public OnlyDbBoundResource(ARG arg) {
        super(arg);
    }

    /**
     * The parent no-arg constructor still runs init, with mArg null.
     */
    public OnlyDbBoundResource() {
    }

    /**
     * Replaces the parent init: result is the database LiveData itself. There is no mediator and
     * no request, so refreshState never gets a value.
     */
    @Override
    protected void init() {
        result = loadFromDb(mArg);
    }

    // There is no network source.
    @Override
    protected final Call<DBTYPE> getNetResult(ARG arg) {
        // init and asResource here never call onNet, so this null is never enqueued.
        return null;
    }


    @Override
    @WorkerThread
    protected final void saveNetResult(ARG arg, DBTYPE localData, DBTYPE item) {

    }

    @Override
    @MainThread
    @NonNull
    public Resource<ARG, DBTYPE> asResource() {
        // Refresh is a no-op because there is nothing to fetch.
        return new Resource<>(mArg, result, refreshState, () -> {
        });
    }
}
