// Stand-in for android.arch.paging.DataSource (no registry serves the paging library): a source
// of items by position that can be invalidated when its data changes.
package android.arch.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DataSource<Key, Value> {
    private final List<InvalidatedCallback> mOnInvalidatedCallbacks = new CopyOnWriteArrayList<>();
    private volatile boolean mInvalid;

    /** Number of items the source holds now. */
    public abstract int countItems();

    /** Items from startPosition on, at most loadCount of them. */
    public abstract List<Value> loadRange(int startPosition, int loadCount);

    public void addInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
        mOnInvalidatedCallbacks.add(onInvalidatedCallback);
    }

    public void removeInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
        mOnInvalidatedCallbacks.remove(onInvalidatedCallback);
    }

    public void invalidate() {
        if (mInvalid) return;
        mInvalid = true;
        for (InvalidatedCallback callback : mOnInvalidatedCallbacks) callback.onInvalidated();
    }

    public boolean isInvalid() {
        return mInvalid;
    }

    public interface InvalidatedCallback {
        void onInvalidated();
    }

    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();
    }
}
