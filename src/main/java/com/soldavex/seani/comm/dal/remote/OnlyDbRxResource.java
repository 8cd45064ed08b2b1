/*
 * Serves a resource read only from the local database: init takes the result from loadFromDb,
 * while the network hooks are sealed so subclasses cannot add fetching.
 */
package com.soldavex.seani.comm.dal.remote;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.soldavex.seani.comm.dal.IArg;
import com.soldavex.seani.comm.dal.RxResource;

import retrofit2.Call;

public abstract class OnlyDbRxResource<ARG extends IArg, DBTYPE>
		extends NetRxResource<ARG, DBTYPE, DBTYPE> {
	
	public OnlyDbRxResource(ARG arg) {
		super(arg);
	}
	
	@Override protected void init() {
		result = loadFromDb(mArg);
	}
	
	@Override @MainThread @NonNull
	public RxResource<ARG, DBTYPE> asRxResource() {
		// The action passed last is empty, so nothing is reloaded through it.
		return new RxResource<>(mArg, result, refreshState, () -> {});
	}
	
	@Override @WorkerThread
	protected final void saveNetResult(ARG arg, DBTYPE dbTYPE) {}
	
	@Override
	protected final Call<DBTYPE> getNetResult(ARG arg) {
		return null;
	}
	
}
