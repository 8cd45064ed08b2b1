// Stand-in for android.arch.paging.PagedList (no registry serves the paging library): a list that
// loads its items from a DataSource a page at a time, as they are read.
package android.arch.paging;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class PagedList<T> extends AbstractList<T> {
    private final DataSource<?, T> mDataSource;
    private final Config mConfig;
    private final BoundaryCallback<T> mBoundaryCallback;
    private final List<T> mLoaded = new ArrayList<>();
    private final int mTotalCount;

    PagedList(DataSource<?, T> dataSource, Config config, BoundaryCallback<T> boundaryCallback) {
        mDataSource = dataSource;
        mConfig = config;
        mBoundaryCallback = boundaryCallback;
        mTotalCount = dataSource.countItems();
        loadPage();
        if (boundaryCallback != null) {
            if (mTotalCount == 0) {
                boundaryCallback.onZeroItemsLoaded();
            } else {
                boundaryCallback.onItemAtFrontLoaded(mLoaded.get(0));
            }
        }
    }

    private void loadPage() {
        int start = mLoaded.size();
        if (start >= mTotalCount || mDataSource.isInvalid()) return;
        mLoaded.addAll(mDataSource.loadRange(start, Math.min(mConfig.pageSize, mTotalCount - start)));
        if (mLoaded.size() >= mTotalCount && mBoundaryCallback != null && !mLoaded.isEmpty()) {
            mBoundaryCallback.onItemAtEndLoaded(mLoaded.get(mLoaded.size() - 1));
        }
    }

    /**
     * Loads the pages up to index plus the prefetch distance.
     */
    public void loadAround(int index) {
        while (mLoaded.size() < mTotalCount && index + mConfig.prefetchDistance >= mLoaded.size()) {
            int before = mLoaded.size();
            loadPage();
            if (mLoaded.size() == before) break;
        }
    }

    @Override
    public T get(int index) {
        if (index < 0 || index >= size()) throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
        // In the paging library, get returns only items already loaded and leaves loading to
        // loadAround; this stub's get loads the needed pages itself, synchronously on the calling
        // thread.
        loadAround(index);
        return index < mLoaded.size() ? mLoaded.get(index) : null;
    }

    @Override
    public int size() {
        return mConfig.enablePlaceholders ? mTotalCount : mLoaded.size();
    }

    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;

        private Config(int pageSize, int prefetchDistance, boolean enablePlaceholders) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
        }

        public static final class Builder {
            private int mPageSize = -1;
            /**
             * This stub's builder has no setPrefetchDistance, so build always makes the distance
             * equal to the page size; the paging library's builder has that setter.
             */
            private int mPrefetchDistance = -1;
            private boolean mEnablePlaceholders = true;

            public Builder setPageSize(int pageSize) {
                if (pageSize < 1) throw new IllegalArgumentException("Page size must be a positive number");
                mPageSize = pageSize;
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                mEnablePlaceholders = enablePlaceholders;
                return this;
            }

            public Config build() {
                if (mPageSize < 1) throw new IllegalArgumentException("Page size must be a positive number");
                if (mPrefetchDistance < 0) mPrefetchDistance = mPageSize;
                return new Config(mPageSize, mPrefetchDistance, mEnablePlaceholders);
            }
        }
    }

    /**
     * Told when the list reaches the ends of what the DataSource holds, so more can be fetched.
     */
    public abstract static class BoundaryCallback<T> {
        public void onZeroItemsLoaded() {
        }

        public void onItemAtFrontLoaded(T itemAtFront) {
        }

        public void onItemAtEndLoaded(T itemAtEnd) {
        }
    }
}
