package com.soldavex.seani.comm.dal;

import android.arch.lifecycle.LiveData;
import android.arch.paging.PagedList;

import com.soldavex.seani.comm.dal.remote.NetState;

/**
 * To describe a paged-data request with loading & state information, which can be handled only by
 * the ones who knows that.
 *
 * @param <A> Type of the args which wanna receive.
 * @param <E>   Type of the resource data.
 */
public class Listing<A extends IArg, E> extends Resource<A, PagedList<E>> {
    /**
     * Same as Resource, but the data is a PagedList; refresh and refreshState pass through
     * unchanged.
     */
    public Listing(A arg, LiveData<PagedList<E>> data, LiveData<NetState> refreshState, Runnable refresh) {
        super(arg, data, refreshState, refresh);
    }
}
