/*
 * Bundles the reactive parts of one request: an Observable of results, each paired with the
 * request arg, an Observable of network states, and a refresh action, all fixed at construction.
 */
package com.soldavex.seani.comm.dal;

import android.support.annotation.NonNull;

import com.soldavex.seani.comm.dal.remote.NetState;

import io.reactivex.Observable;

public class RxResource<A extends IArg, E> {
    @NonNull
    private final Observable<ResourceData<A, E>> data;

    @NonNull
    public Observable<ResourceData<A, E>> getData() {
        return data;
    }

    @NonNull
    public Observable<NetState> getRefreshState() {
        return refreshState;
    }

    @NonNull
    public Runnable getRefresh() {
        return refresh;
    }

    @NonNull
    private Runnable refresh;
    @NonNull
    private Observable<NetState> refreshState;

    public RxResource(A arg, Observable<E> data, Observable<NetState> refreshState, Runnable refresh) {
        // Each emitted value becomes a ResourceData with the same arg; flatMap over a single just
        // acts like map here.
        this.data = data.flatMap((o) -> Observable.just(new ResourceData<A, E>(arg, o)));
        this.refresh = refresh;
        this.refreshState = refreshState;
    }
}
