/*
 * Implements the place_item binding. At construction it resolves the layout's views into an array
 * once and passes them to the base constructor. Pending work is tracked in a dirty-flag word that
 * is guarded by the instance lock. The constructor ends with invalidateAll, which sets that word
 * and requests a rebind. executeBindings later swaps the word to zero, and hasPendingBindings
 * reads it.
 */
package com.nordemex.office.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nordemex.office.R;

public class PlaceItemBindingImpl extends PlaceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its index in the bindings array; index 0 is the root, so the three
        // ids take indexes 1 to 3 and mapBindings is sized for 4.
        sViewsWithIds.put(R.id.layItemImg, 1);
        sViewsWithIds.put(R.id.imgitem, 2);
        sViewsWithIds.put(R.id.name, 3);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public PlaceItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlaceItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are watched; that is why
        // onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag on the root ConstraintLayout before setRootTag attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the first rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-rebind flag, and it replaces any
                // per-variable bits left over.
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
        // 4 is the only variable id this layout accepts; any other id leaves the binding unchanged
        // and returns false, so the caller can tell the variable does not belong here.
        if (4 == variableId) {
            setRepo((com.nordemex.office.sjcl.ly.sj.PlaceEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRepo(@Nullable com.nordemex.office.sjcl.ly.sj.PlaceEntity Repo) {
        this.mRepo = Repo;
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
            // Reads and zeroes the flags in one locked step, so a flag set by another thread after
            // this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Repo
        flag 1 (0x2L): null
    flag mapping end*/
}
