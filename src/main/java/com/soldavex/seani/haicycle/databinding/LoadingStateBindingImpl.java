/*
 * Binds a loading-state layout to a NetState and a retry callback. The root LinearLayout is hidden
 * before any state arrives and after a success, the progress bar shows only while loading, and the
 * error text and retry button show only on error. Each setter stores its variable, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. A click on the retry button reaches
 * _internalCallbackOnClick through the generated listener with id 1, and that method reads the
 * callback at the moment of the click.
 */
package com.soldavex.seani.haicycle.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LoadingStateBindingImpl extends LoadingStateBinding implements com.soldavex.seani.haicycle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LoadingStateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 tagged views into the array. Includes and id-only views are
        // both null because the layout has neither.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoadingStateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root and slots 1 to 3 are the progress bar, the error text and the retry
        // button, each found by its binding tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.soldavex.seani.haicycle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x6 mask as well as the 0x4 mask, so a full invalidation
                // reapplies the visibilities from the current state and also attaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, but the constructor's invalidateAll replaces
            // that value with 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the callback and id 2 is the state. Any other id returns false, which tells the
        // caller this layout has no such variable.
        if (1 == variableId) {
            setCallback((com.soldavex.seani.comm.ui.RetryCallback) variable);
        }
        else if (2 == variableId) {
            setState((com.soldavex.seani.comm.dal.remote.NetState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.soldavex.seani.comm.ui.RetryCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is outside both masks that executeBindings checks, so a new callback changes
            // no view. The click handler picks it up by reading mCallback when the button is
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setState(@Nullable com.soldavex.seani.comm.dal.remote.NetState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute the three visibilities and the message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits inside one lock means a setter that runs during the
            // pass sets bits for a later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldavex.seani.comm.dal.remote.NetState state = mState;
        com.soldavex.seani.comm.dal.Status stateStatus = null;
        java.lang.String stateMsg = null;
        int rootVisibility = 0;
        int loadingVisibility = 0;
        int errorVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null state leaves both status and message null, so the root is GONE and the
                // message text is set to null.
                if (state != null) {
                    // read state.getStatus()
                    stateStatus = state.getStatus();
                    // read state.getMsg()
                    stateMsg = state.getMsg();
                }
                // Nothing shows before the first state and after a success.
                rootVisibility = (stateStatus == null || stateStatus == com.soldavex.seani.comm.dal.Status.SUCCESS) ? android.view.View.GONE : android.view.View.VISIBLE;
                // For example, LOADING gives a visible root and progress bar with the text and
                // button GONE. ERROR gives a visible root, text and button with the progress bar
                // GONE.
                loadingVisibility = stateStatus == com.soldavex.seani.comm.dal.Status.LOADING ? android.view.View.VISIBLE : android.view.View.GONE;
                errorVisibility = stateStatus == com.soldavex.seani.comm.dal.Status.ERROR ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setVisibility(rootVisibility);
            this.mboundView1.setVisibility(loadingVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateMsg);
            this.mboundView2.setVisibility(errorVisibility);
            this.mboundView3.setVisibility(errorVisibility);
        }
        // The listener is attached only when bit 0x4 is set, which happens only through
        // invalidateAll. mCallback1 never changes, so attaching it once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The retry button calls the callback that is set when it is clicked, if any.
        com.soldavex.seani.comm.ui.RetryCallback callback = mCallback;
        // A click while no callback is set does nothing. sourceId is not checked because this
        // layout has only one listener.
        if (callback != null) {
            callback.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
