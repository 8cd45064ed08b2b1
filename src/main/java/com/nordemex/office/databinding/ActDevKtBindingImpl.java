/*
 * Binds the act_dev_kt layout, whose only bound part is an included loading_state layout that
 * receives the state and retry callback. The constructor maps the tree once into a twenty-slot
 * array, passes the typed views to the parent, registers the included binding and invalidates
 * everything. Setters only store a value, set one dirty bit and schedule a pass. executeBindings
 * takes and clears the bits under the lock, sends only the changed variables to the included
 * binding and then runs that binding. Bit 0x1 is the callback, 0x2 the state and 0x4 a full
 * refresh.
 */
package com.nordemex.office.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nordemex.office.R;

public class ActDevKtBindingImpl extends ActDevKtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 is the root drawer, 1 the container with no id, 2 the included
        // loading_state binding inside slot 1, and 3 to 19 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout2, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.img_Back, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.coordinatorLayout, 7);
        sViewsWithIds.put(R.id.layCon_wd, 8);
        sViewsWithIds.put(R.id.img_jia, 9);
        sViewsWithIds.put(R.id.tv_fs, 10);
        sViewsWithIds.put(R.id.tv_ms, 11);
        sViewsWithIds.put(R.id.tv_wd, 12);
        sViewsWithIds.put(R.id.img_jian, 13);
        sViewsWithIds.put(R.id.laylin_kg, 14);
        sViewsWithIds.put(R.id.img_kg, 15);
        sViewsWithIds.put(R.id.laylin_ms, 16);
        sViewsWithIds.put(R.id.img_ms, 17);
        sViewsWithIds.put(R.id.laylin_fl, 18);
        sViewsWithIds.put(R.id.img_fl, 19);
    }
    @Nullable
    private final com.soldavex.seani.haicycle.databinding.LoadingStateBinding mboundView1;

    public ActDevKtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array in one walk using both tables; the private constructor reads
        // it by the same indices, so the tables and the casts must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActDevKtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the public layconAll field, so the include's host container is exposed,
        // not kept as a private bound view.
        super(bindingComponent, root, 0
            , (android.support.design.widget.CoordinatorLayout) bindings[7]
            , (android.support.design.widget.CoordinatorLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags used to find these two views during mapping; later access goes through
        // the fields.
        this.layconAll.setTag(null);
        this.laydrw.setTag(null);
        this.mboundView1 = (com.soldavex.seani.haicycle.databinding.LoadingStateBinding) bindings[2];
        // Without this the parent would neither run the included binding nor see its pending work.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Has to follow the assignment of mboundView1, because invalidateAll calls into that
        // included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x4, which is in both masks, so the next pass sends both
                // variables at once.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included binding is dirty.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 2 are the same ids the setters notify with; any other id returns false and
        // changes nothing.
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
            // Sets only 0x1: the next pass resends the callback and skips the state unless its bit
            // is set too.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setState(@Nullable com.soldavex.seani.comm.dal.remote.NetState State) {
        this.mState = State;
        synchronized(this) {
            // Sets only 0x2, leaving the callback untouched on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Schedules a pass rather than running one, so several setter calls in a row fold into one
        // binding pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so this never asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear inside the lock; a setter racing with this pass sets new bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldavex.seani.comm.ui.RetryCallback retryCallback = mRetryCallback;
        com.soldavex.seani.comm.dal.remote.NetState state = mState;

        // Example: after only setRetryCallback, flags are 0x1; 0x1 & 0x5 is 0x1, so the callback
        // is sent, and 0x1 & 0x6 is 0, so the state is skipped. After both setters, 0x3 hits both
        // masks.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setCallback(retryCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setState(state);
        }
        // Runs the included binding right away, so it shows the values set just above within this
        // same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryCallback
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
