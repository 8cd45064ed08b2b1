/*
 * Abstract binding for loading_state that holds two variables, a retry callback and a NetState,
 * instead of view fields. The setters are abstract, so storing a value and scheduling a rebind
 * fall to the concrete class, while the getters read the protected fields directly. @Bindable ties
 * each field to its BR id, callback 1 and state 2, which change notifications use. The static
 * inflate and bind overloads match the other bindings here, and DataBinderMapperImpl builds
 * LoadingStateBindingImpl as the concrete instance.
 */
package com.soldavex.seani.haicycle.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldavex.seani.comm.dal.remote.NetState;
import com.soldavex.seani.comm.ui.RetryCallback;
import com.soldavex.seani.haicycle.R;

/**
 * Binding for R.layout.loading_state: a progress bar while the state is loading, and the error
 * with a retry button that calls the callback when it failed.
 */
public abstract class LoadingStateBinding extends ViewDataBinding {

  @Bindable
  protected RetryCallback mCallback;

  @Bindable
  protected NetState mState;

  /**
   * Unlike the other bindings here it receives no view references; localFieldCount comes from the
   * concrete class.
   */
  protected LoadingStateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setCallback(@Nullable RetryCallback callback);

  @Nullable
  public RetryCallback getCallback() {
    // Returns whatever the concrete setter last stored in mCallback, and null before any value is
    // stored.
    return mCallback;
  }

  public abstract void setState(@Nullable NetState state);

  @Nullable
  public NetState getState() {
    // Null until a state is stored, which the layout has to handle as the starting case.
    return mState;
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The result is typed as LoadingStateBinding, though the mapper creates a
    // LoadingStateBindingImpl for this layout.
    return DataBindingUtil.<LoadingStateBinding>inflate(inflater, R.layout.loading_state, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root is detached and has no container layout parameters.
    return DataBindingUtil.<LoadingStateBinding>inflate(inflater, R.layout.loading_state, null, false, bindingComponent);
  }

  public static LoadingStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoadingStateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The mapper throws unless the view carries the "layout/loading_state_0" tag.
    return (LoadingStateBinding)bind(bindingComponent, view, R.layout.loading_state);
  }
}
