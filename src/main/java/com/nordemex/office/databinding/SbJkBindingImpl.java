/*
 * Implements the sb_jk binding and forwards its retry callback and network state to an included
 * loading_state binding. The constructor maps 21 slots, takes slot 2 as a LoadingStateBinding,
 * registers it as a child and invalidates everything. Each setter ORs its own dirty bit, notifies
 * its property id and requests a rebind. executeBindings then passes on only the values whose bit,
 * or the full-rebind bit, is set, and afterwards runs the child's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also pass through to the child.
 */
package com.nordemex.office.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nordemex.office.R;

public class SbJkBindingImpl extends SbJkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 21 matches the slot total. setIncludes(1, ...) places the loading_state
        // include inside the view at slot 1 (relayBf), and its binding object goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {com.nordemex.office.R.layout.loading_state});
        // The remaining ids take slots 3 to 20; slot 0 is the root, slot 1 is relayBf and slot 2
        // is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.conlay_left, 3);
        sViewsWithIds.put(R.id.p2pview, 4);
        sViewsWithIds.put(R.id.linlay_ld, 5);
        sViewsWithIds.put(R.id.jt, 6);
        sViewsWithIds.put(R.id.qx, 7);
        sViewsWithIds.put(R.id.conlay_kz, 8);
        sViewsWithIds.put(R.id.sy, 9);
        sViewsWithIds.put(R.id.jg1, 10);
        sViewsWithIds.put(R.id.km, 11);
        sViewsWithIds.put(R.id.jg2, 12);
        sViewsWithIds.put(R.id.fd, 13);
        sViewsWithIds.put(R.id.conlay_right, 14);
        sViewsWithIds.put(R.id.linlay_mkf, 15);
        sViewsWithIds.put(R.id.mkf, 16);
        sViewsWithIds.put(R.id.linlay_pz, 17);
        sViewsWithIds.put(R.id.pz, 18);
        sViewsWithIds.put(R.id.linlay_sp, 19);
        sViewsWithIds.put(R.id.sp, 20);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final com.soldavex.seani.haicycle.databinding.LoadingStateBinding mboundView1;

    public SbJkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: root, relayBf, the include and 18 views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SbJkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (com.p2p.core.P2PView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 holds the included binding object rather than a view.
        this.mboundView1 = (com.soldavex.seani.haicycle.databinding.LoadingStateBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView1);
        // relayBf's tag is cleared along with the root's before setRootTag attaches this binding.
        this.relayBf.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, so it also matches both the 0x5 and the 0x6 masks in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so it also redraws fully on the next pass.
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
        // Pending work in the child also counts, even when this binding's own flags are zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 selects the retry callback and id 2 the state; any other id returns false with no
        // change.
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
            // ORed rather than assigned, so a state change or full rebind that is already pending
            // survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setState(@Nullable com.soldavex.seani.comm.dal.remote.NetState State) {
        this.mState = State;
        synchronized(this) {
            // Uses its own bit, 0x2, so the two setters can both be pending at once, giving flags
            // 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        com.soldavex.seani.comm.ui.RetryCallback retryCallback = mRetryCallback;
        com.soldavex.seani.comm.dal.remote.NetState state = mState;

        // 0x5 is the callback bit plus the full-rebind bit. For example, after only setState the
        // flags are 0x2; 0x2 & 0x5 is 0, so the callback is not re-sent, while 0x2 & 0x6 is
        // non-zero, so the state is pushed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setCallback(retryCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setState(state);
        }
        // Runs the child's pending bindings in this same pass, after the new values are pushed to
        // it.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryCallback
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
