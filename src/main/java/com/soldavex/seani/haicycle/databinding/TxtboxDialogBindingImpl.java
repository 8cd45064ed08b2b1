/*
 * Maps the inflated text-box dialog into the typed fields and uses a dirty-flag word to decide
 * when a rebind is due. The constructor maps four views (the root, the two includes and the
 * EditText), then invalidateAll marks the binding dirty and requests a rebind. A change reported
 * from either included binding sets that include's flag bit. executeBindings clears the flags and
 * then runs the pending bindings of both includes, which is the only work a rebind does here.
 */
package com.soldavex.seani.haicycle.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.soldavex.seani.haicycle.BR;
import com.soldavex.seani.haicycle.R;

public class TxtboxDialogBindingImpl extends TxtboxDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. Slot 0 is the root ConstraintLayout, slots 1 and 2 hold
        // the dialog_top and btn_okcancel includes placed under the root, and slot 3 is the
        // EditText.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_top", "btn_okcancel"},
            new int[] {1, 2},
            new int[] {R.layout.dialog_top, R.layout.btn_okcancel});
        sViewsWithIds = new SparseIntArray();
        // Because of this entry, mapBindings places the view with id etxtPwd in slot 3.
        sViewsWithIds.put(R.id.etxtPwd, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public TxtboxDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TxtboxDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 matches the two observed fields, the included bindings, which
        // onFieldChange numbers 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (com.soldavex.seani.haicycle.databinding.BtnOkcancelBinding) bindings[2]
            , (com.soldavex.seani.haicycle.databinding.DialogTopBinding) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then stores this binding on the root so
        // that bind() can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 (0x4) is set here, and the include bits stay clear, because the
                // includes are invalidated directly just below.
                mDirtyFlags = 0x4L;
        }
        titleBarBinding.invalidateAll();
        okcancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any flag bit is set here or either include has pending work
            // of its own. The flags are read under the same lock that the change handlers use to
            // set bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (okcancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
        okcancelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A localFieldId of 0 is the title bar and 1 is the OK/Cancel include, which match flag
        // bits 0x1 and 0x2. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarBinding((com.soldavex.seani.haicycle.databinding.DialogTopBinding) object, fieldId);
            case 1 :
                return onChangeOkcancelBinding((com.soldavex.seani.haicycle.databinding.BtnOkcancelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarBinding(com.soldavex.seani.haicycle.databinding.DialogTopBinding TitleBarBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty. A change to a single
        // property returns false, so no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOkcancelBinding(com.soldavex.seani.haicycle.databinding.BtnOkcancelBinding OkcancelBinding, int fieldId) {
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
            // The flags are copied and zeroed inside one locked block, so a change that arrives
            // during the batch sets a new bit and is picked up on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(okcancelBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarBinding
        flag 1 (0x2L): okcancelBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
