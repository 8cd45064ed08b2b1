/*
 * Reusable sub-layout that registers itself with its parent fragment when constructed. It is
 * inflated into the parent binding's root when the parent first creates its view, and it is then
 * started by the parent. The first start runs onInit and then onInitListener; every start runs
 * onStart.
 */
package com.soldavex.seani.comm.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class InCludeUI<T extends ViewDataBinding> {
    private Boolean isFirst = true;
    int mLayout;
    protected T mViewBinding;

    public InCludeUI(IFrag frag, @LayoutRes int layout) {
        mLayout = layout;
        mParent = frag;
        frag.addInCludeUI(this);
    }



    protected IFrag mParent;

    protected void onInitView(LayoutInflater inflater, ViewDataBinding parent, DataBindingComponent dataBindingComponent) {

        if (isFirst) {
            // Attached into the parent's root, which has to be a ViewGroup; inflation is skipped
            // once the first start has run.
            mViewBinding = DataBindingUtil.inflate(inflater, mLayout, (ViewGroup) parent.getRoot(), true, dataBindingComponent);
        }


    }
    protected void start() {

        // The one-time init runs on the first start only; a refresh from the parent reaches just
        // onStart.
        if (isFirst) {
            onInit(mViewBinding);
            onInitListener(mViewBinding);
        }
        onStart(mViewBinding);
        isFirst = false;


    }


    /**
     * 不要使用parent.getRoot().findViewById
     * 不然成环
     */
    public abstract void onInit(T binding);

    public abstract void onInitListener(T binding);

    public abstract void onStart(T binding);

}
