package com.soldavex.seani.comm.dal.remote;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.soldavex.seani.comm.dal.IArg;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A generic class that can provide a resource backed by the web.
 *
 * @param <ARG>
 * query target, filters, etc...
 * @param <NETTYPE>
 * @see NetBoundResource
 */
public abstract class OnlyNetBoundResource<ARG extends IArg, NETTYPE>
		extends NetBoundResource<ARG, NETTYPE, NETTYPE> {

	public OnlyNetBoundResource(ARG arg) {
		super(arg);
	}

	public OnlyNetBoundResource() { }

	/**
	 * Final, so the cast in onNetResponse always finds the MutableLiveData created here.
	 */
	@Override protected final void init() {
		result = new MutableLiveData<>();
		// The request starts as soon as the resource is built; there is no local value to show
		// first.
		onNet();
	}

	@Override protected final void onNetResponse(@NonNull Call<NETTYPE> call, @NonNull Response<NETTYPE> response) {
		((MutableLiveData<NETTYPE>)result).postValue(toLocalData(mArg, response.body()));
		super.onNetResponse(call, response);
	}

	/**
	 * No local database backs this resource
	 * @return null
	 */
	protected final LiveData<NETTYPE> loadFromDb(ARG arg) {
		return null;
	}

	/**
	 * Save the result of the response to the local database
	 *
	 * @param value needs to be saved
	 */
	@WorkerThread
	protected void saveNetResult(ARG arg, NETTYPE value) {}

	@Override
	protected final void saveNetResult(ARG arg, NETTYPE newlocal, NETTYPE netValue) {
		saveNetResult(arg, netValue);
	}
}
