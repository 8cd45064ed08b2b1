/*
 * Abstract binding for the dev_item layout that exposes its imgitem and name views as final
 * fields. Overloads without a DataBindingComponent fill in DataBindingUtil.getDefaultComponent().
 * They then delegate to the overload that inflates R.layout.dev_item through DataBindingUtil. bind
 * wraps an already inflated view and casts the result. No variable is bound.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.nordemex.office.R;

/**
 * Binding for dev_item: the device icon imgitem and its name.
 */
public abstract class DevItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgitem;

  @NonNull
  public final TextView name;

  protected DevItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgitem, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgitem = imgitem;
    this.name = name;
  }

  @NonNull
  public static DevItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DevItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return DataBindingUtil.<DevItemBinding>inflate(inflater, R.layout.dev_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DevItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the view detached, and the caller adds it to a
    // parent.
    return DataBindingUtil.<DevItemBinding>inflate(inflater, R.layout.dev_item, null, false, bindingComponent);
  }

  public static DevItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DevItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding to build for view. The result is cast to this
    // type.
    return (DevItemBinding)bind(bindingComponent, view, R.layout.dev_item);
  }
}
