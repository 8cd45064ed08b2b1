package com.soldavex.seani.comm.dal;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;

import com.soldavex.seani.comm.dal.remote.NetState;

/**
 * To describe a data request with loading & state information, which can be handled only by the ones
 * who knows that.
 *
 * @param <A> Type of the arg which wanna receive.
 * @param <E>   Type of the resource data.
 */
public class Resource<A extends IArg, E> {
    @NonNull
    private final LiveData<ResourceData<A, E>> data;

    @NonNull
    public LiveData<ResourceData<A, E>> getData() {
        return data;
    }

    @NonNull
    public LiveData<NetState> getRefreshState() {
        return refreshState;
    }

    @NonNull
    public Runnable getRefresh() {
        return refresh;
    }

    @NonNull
    private Runnable refresh;
    @NonNull
    private LiveData<NetState> refreshState;

    /**
     * Every emitted value is paired with the arg this resource was built with. A null value gives
     * a ResourceData with a null result, not a null item.
     */
    public Resource(A arg, LiveData<E> data, LiveData<NetState> refreshState, Runnable refresh) {
        this.data = Transformations.map(data, (o) -> new ResourceData<A, E>(arg, o));
        this.refresh = refresh;
        this.refreshState = refreshState;
    }
}
