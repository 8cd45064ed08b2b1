/*
 * Implements the room_item binding, which shows a room's ROO_NAME in txtRoom. setRepo stores the
 * entity, sets dirty bit 0x1, notifies property 4 and requests a rebind. invalidateAll instead
 * sets bit 0x2. executeBindings takes a snapshot of the flags and clears them under the lock. When
 * either bit is set, it reads the entity and writes its name into txtRoom, passing null when there
 * is no entity.
 */
package com.nordemex.office.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nordemex.office.R;

public class RoomItemBindingImpl extends RoomItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imgRoom is looked up by id, at index 2. Index 0 is the CardView root and index 1 is
        // txtRoom, so mapBindings is sized for 3.
        sViewsWithIds.put(R.id.imgRoom, 2);
    }
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;

    public RoomItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RoomItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // txtRoom's tag is cleared here, as is the root's, before setRootTag attaches this binding
        // to the root.
        this.txtRoom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it overwrites rather than ORs, and the 0x3 mask in
                // executeBindings still matches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false and changes nothing.
        if (4 == variableId) {
            setRepo((com.nordemex.office.sjcl.ly.sj.RoomEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRepo(@Nullable com.nordemex.office.sjcl.ly.sj.RoomEntity Repo) {
        this.mRepo = Repo;
        synchronized(this) {
            // ORs the bit so that a pending full rebind (0x2) set earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are notified before the rebind is scheduled, and they see the
        // new mRepo already stored.
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String repoROONAME = null;
        com.nordemex.office.sjcl.ly.sj.RoomEntity repo = mRepo;

        // The mask 0x3 covers both the Repo bit and the full-rebind bit. For example, after
        // setRepo the flags are 0x1, and 0x1 & 0x3 is non-zero, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity, repoROONAME stays null, so txtRoom is set to null text
                // rather than left unchanged.
                if (repo != null) {
                    // read repo.ROO_NAME
                    repoROONAME = repo.ROO_NAME;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtRoom, repoROONAME);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Repo
        flag 1 (0x2L): null
    flag mapping end*/
}
