// Stand-in for android.arch.paging.LivePagedListBuilder (no registry serves the paging library):
// a LiveData of PagedLists that builds a new list, from a new DataSource, whenever the current
// source is invalidated.
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.LiveData;

import java.util.concurrent.Executor;

public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> mDataSourceFactory;
    private final PagedList.Config mConfig;
    private PagedList.BoundaryCallback<Value> mBoundaryCallback;
    /**
     * Fixed to the I/O executor here: this stub has no setFetchExecutor or setInitialLoadKey,
     * unlike the paging library's builder.
     */
    private Executor mFetchExecutor = ArchTaskExecutor.getIOThreadExecutor();

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        mDataSourceFactory = dataSourceFactory;
        mConfig = config;
    }

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        this(dataSourceFactory, new PagedList.Config.Builder().setPageSize(pageSize).build());
    }

    public LivePagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        mBoundaryCallback = boundaryCallback;
        return this;
    }

    public LiveData<PagedList<Value>> build() {
        return new LiveData<PagedList<Value>>() {
            private DataSource<Key, Value> mDataSource;
            private final DataSource.InvalidatedCallback mCallback = () -> mFetchExecutor.execute(this::load);

            @Override
            protected void onActive() {
                if (mDataSource == null) mFetchExecutor.execute(this::load);
            }

            private synchronized void load() {
                if (mDataSource != null) mDataSource.removeInvalidatedCallback(mCallback);
                mDataSource = mDataSourceFactory.create();
                mDataSource.addInvalidatedCallback(mCallback);
                postValue(new PagedList<>(mDataSource, mConfig, mBoundaryCallback));
            }
        };
    }
}
