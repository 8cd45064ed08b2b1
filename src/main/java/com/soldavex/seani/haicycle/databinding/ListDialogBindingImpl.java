/*
 * Concrete binding for list_dialog, which includes dialog_top and frag_list; it owns their
 * bindings and forwards invalidation, pending checks, the lifecycle owner and execution to them.
 * mapBindings uses sIncludes to create the two included bindings in slots 1 and 2, with the root
 * LinearLayout in slot 0. Its own dirty flags use 0x1 for titleBar, 0x2 for list and 0x4 for a
 * full invalidate.
 */
package com.soldavex.seani.haicycle.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.soldavex.seani.haicycle.BR;
import com.soldavex.seani.haicycle.R;

public class ListDialogBindingImpl extends ListDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root, 1 and 2 are the dialog_top and frag_list includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit directly under the root view, slot 0; {1, 2} gives their slots and the
        // last array the layouts used to bind them.
        sIncludes.setIncludes(0, 
            new String[] {"dialog_top", "frag_list"},
            new int[] {1, 2},
            new int[] {R.layout.dialog_top, R.layout.frag_list});
        // No views are looked up by id; everything beyond the root is reached through the two
        // included bindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldId 0 is the title bar and 1 is the list, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.soldavex.seani.haicycle.databinding.FragListBinding) bindings[2]
            , (com.soldavex.seani.haicycle.databinding.DialogTopBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x4; the included bindings are invalidated on their
                // own next, so their flags are set too.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated before requestRebind, so the pass it schedules finds them
        // dirty.
        titleBar.invalidateAll();
        list.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for the whole dialog, even when this binding's own
        // flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (list.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id, although the layout declares no variables to store.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both children so the whole tree follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        list.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Casts by local field id, so a change reported under id 0 must come from a
                // DialogTopBinding and under id 1 from a FragListBinding.
                return onChangeTitleBar((com.soldavex.seani.haicycle.databinding.DialogTopBinding) object, fieldId);
            case 1 :
                return onChangeList((com.soldavex.seani.haicycle.databinding.FragListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.soldavex.seani.haicycle.databinding.DialogTopBinding TitleBar, int fieldId) {
        // Only a change of every property (BR._all) marks the title bar dirty with 0x1; any other
        // field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeList(com.soldavex.seani.haicycle.databinding.FragListBinding List, int fieldId) {
        // Same rule for the list, which uses the 0x2 bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared but not tested: executeBindingsOn runs for both
            // children on every pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(titleBar);
        executeBindingsOn(list);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): list
        flag 2 (0x4L): null
    flag mapping end*/
}
