package com.soldavex.seani.comm.dal.remote;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.soldavex.seani.comm.dal.IArg;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import retrofit2.Call;
import retrofit2.Response;

public abstract class OnlyNetRxResource<ARG extends IArg, NETTYPE>
		extends NetRxResource<ARG, NETTYPE, NETTYPE> {

	ObservableEmitter<NETTYPE> resultEmitter;

	public OnlyNetRxResource(ARG arg) {
		super(arg);
	}

	@Override protected void init() {
		// The state emitter is captured only when something subscribes to refreshState.
		refreshState = Observable.create(stateEmitter -> OnlyNetRxResource.this.stateEmitter = stateEmitter);
		// Observable.create runs this block once per subscriber. Each subscription overwrites
		// resultEmitter and sends a new request, so only the latest subscriber gets the result.
		result = Observable.create(resultEmitter -> {
			OnlyNetRxResource.this.resultEmitter = resultEmitter;
			onNet();
		});
	}

	@Override protected void onNetResponse(@NonNull Call<NETTYPE> call, @NonNull Response<NETTYPE> response) {
		// resultEmitter is set at this point because onNet is only called from the subscription
		// block.
		resultEmitter.onNext(toLocalData(mArg, response.body()));
		super.onNetResponse(call, response);
	}

	/**
	 * No local database backs this resource
	 * @return null
	 */
	protected final Observable<NETTYPE> loadFromDb(ARG arg) {
		return null;
	}

	/**
	 *  Save the result of the response to the local database
	 * @param value needs to be saved
	 */
	@WorkerThread
	protected void saveNetResult(ARG arg, NETTYPE value) {}
}
