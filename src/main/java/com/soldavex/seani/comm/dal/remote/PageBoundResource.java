package com.soldavex.seani.comm.dal.remote;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.DataSource;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.support.annotation.NonNull;

import com.soldavex.seani.comm.dal.IArg;
import com.soldavex.seani.comm.dal.Listing;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A generic class that can provide a resource backed by the db(remote data)
 *
 * @param <A> query target, filters, etc...
 * @param <E> entity / item -> type
 * @see Listing
 */
public abstract class PageBoundResource<A extends IArg, E> {

	A mArg;
	private int mPageSize;
	final AppExecutors appExecutors = AppExecutors.getDefault();

	/**
	 * The network state of the latest request
	 */
	final MutableLiveData<NetState> refreshState = new MutableLiveData<>();

	 /**
	  * getNetResult runs from this constructor, before subclass fields are assigned. Overrides
	  * must not depend on state set in the subclass constructor.
	  */
	 protected PageBoundResource(A arg, int pageSize) {
		this.mArg = arg;
		this.mPageSize= pageSize;
		onNet();
	}

	 private void onNet() {
	 	// postValue lets this run from any thread, including the response callback.
	 	refreshState.postValue(NetState.loading());
		getNetResult(mArg).enqueue(new Callback<List<E>>() {
			@Override public void onResponse(@NonNull Call<List<E>> call, @NonNull Response<List<E>> response) {
				// A non-success HTTP code is reported as an error and nothing is saved.
				if (!response.isSuccessful()) {
					refreshState.postValue(NetState.error(new HttpException(response)));
					return;
				}
				appExecutors.networkIO()
						.execute(() -> saveNetResult(mArg, response.body()));
				// Success is posted right after the save is queued, so it can arrive before the
				// rows are written.
				refreshState.postValue(NetState.success());
			}

			@Override public void onFailure(@NonNull Call<List<E>> call, @NonNull Throwable t) {
				refreshState.postValue(NetState.error(t));
			}
		});
	 }


	private PagedList.BoundaryCallback<E> onBoundaryCallback() {
		return new PagedList.BoundaryCallback<E>() {
			// An empty database triggers a network load; the saved rows then feed the paged list.
			@Override public void onZeroItemsLoaded() {
				onNet();
			}
			// also can implement the other 2 methods to check paging listener result
		};
	}

	/**
	 * You need to implement it to return your query condition
	 */
	 protected abstract Call<List<E>> getNetResult(A arg);

	/**
	 * Load local data
	 */
	protected abstract DataSource.Factory<Integer, E> onDbFactory(A arg);

	/**
	 * Save the result of the response to the local database
	 * @param item responded data list
	 */
	protected abstract void saveNetResult(A arg, List<E> item);

	/**
	 * Get final result
	 */
	@NonNull
	private LiveData<PagedList<E>> getPagedList() {
		return new LivePagedListBuilder<>(
				onDbFactory(mArg), onPagedConfig()
		).setBoundaryCallback(onBoundaryCallback())
				.build();
	}

	public Listing<A, E> asListing() {
		// Refresh reuses onNet, so it updates the same refreshState this Listing observes.
		return new Listing<>(mArg, getPagedList(), refreshState, () -> onNet());
	}

	@NonNull
	private PagedList.Config onPagedConfig() {
		return new PagedList.Config.Builder()
				.setEnablePlaceholders(false)
				.setPageSize(mPageSize)
				.build();
	}
}
