/*
 * Maps the inflated login layout's views into an array and keeps the included loading_state
 * binding, to which it forwards its two variables. Each setter stores a value, sets one dirty bit
 * under the object's lock and schedules a rebind. executeBindings later snapshots and clears the
 * bits, pushes only the changed values to the include, then runs the include's own bindings.
 * Lifecycle owner, invalidation and pending checks are also passed on to the include.
 */
package com.nordemex.office.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nordemex.office.R;

public class FragLoginBindingImpl extends FragLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which hosts the loading_state include in slot 4; slots 1 to 3 are
        // the id views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {4},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actxt_code, 1);
        sViewsWithIds.put(R.id.etxtPwd, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.soldavex.seani.haicycle.databinding.LoadingStateBinding mboundView01;

    public FragLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array from the two static tables, with
        // the bound loading_state binding in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root view so
        // later bind calls on it find it.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.soldavex.seani.haicycle.databinding.LoadingStateBinding) bindings[4];
        // Makes the include part of this binding, so its rebind requests go through this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for everything; both masks in executeBindings include it, so both
                // values are pushed on the next pass.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting only in the include still counts as pending.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the one setRetryCallback notifies and 2 the one setState notifies; any other id
        // stores nothing and returns false.
        if (5 == variableId) {
            setRetryCallback((com.soldavex.seani.comm.ui.RetryCallback) variable);
        }
        else if (2 == variableId) {
            setState((com.soldavex.seani.comm.dal.remote.NetState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRetryCallback(@Nullable com.soldavex.seani.comm.ui.RetryCallback RetryCallback) {
        this.mRetryCallback = RetryCallback;
        synchronized(this) {
            // Bit 0x1 marks the callback; the lock pairs with the snapshot taken in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setState(@Nullable com.soldavex.seani.comm.dal.remote.NetState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during binding sets a fresh bit for
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.soldavex.seani.comm.ui.RetryCallback retryCallback = mRetryCallback;
        com.soldavex.seani.comm.dal.remote.NetState state = mState;

        // Example: after only setState the flags are 0x2, so 0x2 & 0x5 is 0 and the callback is
        // skipped while 0x2 & 0x6 pushes the state; after invalidateAll, 0x4 passes both tests.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView01.setCallback(retryCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setState(state);
        }
        // Runs the include's pending bindings now, after the new values are set on it.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryCallback
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
