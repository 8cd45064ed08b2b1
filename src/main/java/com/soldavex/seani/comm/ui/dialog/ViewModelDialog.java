/*
 * Gives BaseDialog a ViewModel. onDefault gets the model from ViewModelProviders using the factory
 * taken from AppConfig, then calls onCreate and onSubscribeToModel. The final onInit and
 * onInitListener pass their calls on to overloads that also take the model. Those overloads read
 * mViewModel, which stays null until onDefault has run.
 */
package com.soldavex.seani.comm.ui.dialog;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import com.soldavex.seani.comm.AppConfig;
import com.soldavex.seani.comm.ui.BaseDialog;

public abstract class ViewModelDialog<T extends ViewDataBinding, E extends ViewModel>
        extends BaseDialog<T> {
    protected E mViewModel;
    ViewModelProvider.Factory viewModelFactory;

    Class<E> vModelClass;

    public ViewModelDialog(int layoutResId) {
        super(layoutResId);
        viewModelFactory = AppConfig.getFactory();
    }

    @CallSuper
    @Override
    public final void onDefault() {
        vModelClass = getViewModelClass();
        // ViewModelProviders ties the model to this dialog, so later get calls for the same class
        // return the same instance while the dialog's store lives.
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(vModelClass);

        // onCreate runs after the model is set and before subscription, so subclasses can already
        // use mViewModel here.
        onCreate();
        onSubscribeToModel(mViewBinding, mViewModel);
    }

    protected abstract void onCreate();

    protected abstract Class<E> getViewModelClass();

    protected abstract void onSubscribeToModel(T binding, E model);

    /**
     * This is final and empty, so the binding-only reset does nothing, and this class never calls
     * the two-argument overload.
     */
    @Override
    public final void onReset(T binding) {
    }

    public void onReset(T binding, E model) {
    }

    @CallSuper
    @Override
    public final void onInitListener(T binding) {
        onInitListener(binding, mViewModel);
    }

    protected abstract void onInitListener(T binding, E model);

    @CallSuper
    @Override
    public final void onInit(@Nullable Bundle savedInstanceState, T binding) {
        onInit(savedInstanceState, binding, mViewModel);
    }

    protected abstract void onInit(@Nullable Bundle savedInstanceState, T binding, E model);
}
