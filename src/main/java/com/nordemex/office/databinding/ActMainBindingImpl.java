/*
 * Binds a drawer root and eight id views from the activity layout into typed fields, and tracks
 * whether a rebind is pending. The public constructor maps the root's view tree into a nine-slot
 * array using sViewsWithIds. The private constructor then casts each slot to its view type and
 * passes them to the superclass in that constructor's order. Binding state is one dirty-flag word
 * guarded by synchronized(this): invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings takes and clears it. No variables are bound, so no values are
 * copied into the views.
 */
package com.nordemex.office.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nordemex.office.R;

public class ActMainBindingImpl extends ActMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the drawer root, found by its layout tag; slots 1 to 8 are the id views below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout2, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.imgnet, 4);
        sViewsWithIds.put(R.id.imgqp, 5);
        sViewsWithIds.put(R.id.coordinatorLayout, 6);
        sViewsWithIds.put(R.id.frm_Main, 7);
        sViewsWithIds.put(R.id.nav_view, 8);
    }

    public ActMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count: the root at 0 plus eight id views at 1 to 8. It must grow
        // whenever an entry is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given in sViewsWithIds. For example,
        // R.id.coordinatorLayout maps to 6, so bindings[6] is cast to CoordinatorLayout. The
        // argument order follows the superclass constructor, not the slot order.
        super(bindingComponent, root, 0
            , (android.support.design.widget.CoordinatorLayout) bindings[6]
            , (android.support.design.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.support.design.widget.NavigationView) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.laydrw.setTag(null);
        // setRootTag runs after the tag on laydrw is cleared, so the tag it stores on root is the
        // last one written there.
        setRootTag(root);
        // Replaces the all-ones initial flag word with the single bit 0x1 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so this stays true from invalidateAll until the
            // next executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // Reading and zeroing the flags in one locked step means an invalidateAll that lands
        // during this pass sets them again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
