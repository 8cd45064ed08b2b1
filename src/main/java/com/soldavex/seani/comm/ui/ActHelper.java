/*
 * Pairs a typed activity with its view binding; the activity also serves as the context that
 * ContextHelper stores.
 */
package com.soldavex.seani.comm.ui;

import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentActivity;

public class ActHelper<A extends FragmentActivity, D extends ViewDataBinding> extends ContextHelper<D> {
    private A mActivity;

    public A getActivity() {
        return mActivity;
    }

    public ActHelper(A activity, D viewBinding) {
        super(activity, viewBinding);
        mActivity = activity;
    }

}
