/*
 * Holds a context and a view binding together for helper objects; subclasses add the activity,
 * fragment or view model they serve.
 */
package com.soldavex.seani.comm.ui;

import android.content.Context;
import android.databinding.ViewDataBinding;

public class ContextHelper<D extends ViewDataBinding> {
    private D mViewBinding;
    private Context mContext;

    public ContextHelper(Context context, D viewBinding) {
        mContext = context;
        mViewBinding = viewBinding;
    }

    public Context getContext() {
        return mContext;
    }

    public D getViewBinding() {
        return mViewBinding;
    }
}
