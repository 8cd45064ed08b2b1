/*
 * Adds a view model to the fragment helper, so one object carries the fragment, its context, its
 * binding and its view model.
 */
package com.soldavex.seani.comm.ui;

import android.arch.lifecycle.ViewModel;
import android.databinding.ViewDataBinding;

public class ViewModelFragHelper<F extends BaseFrag, D extends ViewDataBinding, M extends ViewModel> extends FragHelper<F, D> {
    private M mViewModel;


    public ViewModelFragHelper(F frag, D viewBinding, M viewModel) {
        super(frag, viewBinding);
        mViewModel = viewModel;
    }

    public M getViewModel() {
        return mViewModel;
    }
}
