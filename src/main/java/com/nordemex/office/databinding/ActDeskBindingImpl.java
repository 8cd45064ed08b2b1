/*
 * Connects the act_desk layout to its one included loading_state binding, forwarding the state and
 * retry-callback variables into it. The constructor maps the view tree once into a nine-slot
 * array, hands the typed views to the parent and then calls invalidateAll so the first pass sends
 * both variables. Setters only store values and set dirty bits. executeBindings later reads and
 * clears the bits under the same lock and copies just the changed values into the included binding
 * before running it. Bit 0x1 tracks the callback, 0x2 the state and 0x4 a full refresh.
 */
package com.nordemex.office.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nordemex.office.R;

public class ActDeskBindingImpl extends ActDeskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root drawer, 1 the constraint layout with no id, 2 the included
        // loading_state binding placed inside slot 1, and 3 to 8 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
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
        sViewsWithIds.put(R.id.rv_list, 8);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @Nullable
    private final com.soldavex.seani.haicycle.databinding.LoadingStateBinding mboundView11;

    public ActDeskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the array by the two index tables; the private
        // constructor then reads it by those same indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActDeskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.CoordinatorLayout) bindings[7]
            , (android.support.design.widget.CoordinatorLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that located these views during mapping, since they are reached through
        // fields from now on.
        this.laydrw.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.soldavex.seani.haicycle.databinding.LoadingStateBinding) bindings[2];
        // Registering the included binding lets this binding run it and count its pending work as
        // its own.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Must come after mboundView11 is assigned, because invalidateAll calls into the included
        // binding through that field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so 0x4 alone stands for everything; both masks in
                // executeBindings contain 0x4, so the next pass sends both variables.
                mDirtyFlags = 0x4L;
        }
        // The included binding has its own flags, so it is invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the included binding has work waiting, even if every flag here is
        // clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 2 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false and leaves both fields as they were.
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
            // Sets only bit 0x1, so the next pass resends the callback but not the state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setState(@Nullable com.soldavex.seani.comm.dal.remote.NetState State) {
        this.mState = State;
        synchronized(this) {
            // Sets only bit 0x2; the state goes out on the next pass while the callback is left
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so lifecycle-aware work in the included layout follows this
        // screen.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed local fields nothing is watched, so no field change ever asks for a
        // rebind.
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
            // Copy and clear under the lock; a setter that runs during this pass sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldavex.seani.comm.ui.RetryCallback retryCallback = mRetryCallback;
        com.soldavex.seani.comm.dal.remote.NetState state = mState;

        // Example: after only setState, flags are 0x2; 0x2 & 0x5 is 0, so the callback is skipped,
        // while 0x2 & 0x6 is 0x2, so the state is sent.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView11.setCallback(retryCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView11.setState(state);
        }
        // Runs the included binding now, so its views reflect the values just handed to it in this
        // same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryCallback
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
