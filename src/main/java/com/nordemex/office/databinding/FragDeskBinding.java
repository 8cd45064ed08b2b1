/*
 * Abstract binding for the frag_desk layout, which exposes no view fields and no variables. The
 * inflate overloads without a DataBindingComponent fill in DataBindingUtil.getDefaultComponent().
 * They then delegate to the overload that inflates R.layout.frag_desk through DataBindingUtil.
 * bind wraps a view that was already inflated and casts the result to this type.
 */
package com.nordemex.office.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordemex.office.R;

/**
 * Binding for frag_desk, a bare container with no views of its own.
 */
public abstract class FragDeskBinding extends ViewDataBinding {
  protected FragDeskBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragDeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragDeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return DataBindingUtil.<FragDeskBinding>inflate(inflater, R.layout.frag_desk, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the view detached, so the caller adds it to a
    // parent.
    return DataBindingUtil.<FragDeskBinding>inflate(inflater, R.layout.frag_desk, null, false, bindingComponent);
  }

  public static FragDeskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragDeskBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding to build. The result is cast to this type.
    return (FragDeskBinding)bind(bindingComponent, view, R.layout.frag_desk);
  }
}
