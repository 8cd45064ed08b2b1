/*
 * Pairs a BaseFrag with its binding and takes the context from the fragment, which is null if the
 * fragment is not yet attached.
 */
package com.soldavex.seani.comm.ui;

import android.databinding.ViewDataBinding;

public class FragHelper<F extends BaseFrag, D extends ViewDataBinding> extends ContextHelper<D> {
    private F mFrag;


    public F getFrag() {
        return mFrag;
    }

    public FragHelper(F frag, D viewBinding) {
        super(frag.getContext(), viewBinding);
        mFrag = frag;
    }


}
