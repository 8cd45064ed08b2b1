/*
 * Abstract binding for the dev_moreitem layout that exposes its imgitem and name views as final
 * fields. Overloads without a DataBindingComponent fill in DataBindingUtil.getDefaultComponent().
 * They delegate to the overload that inflates R.layout.dev_moreitem through DataBindingUtil. bind
 * wraps an already inflated view and casts the result. No variable is bound, and the fields are
 * set only in the constructor.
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
 * Binding for dev_moreitem, the grid form of dev_item: the device icon imgitem and its name.
 */
public abstract class DevMoreitemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgitem;

  @NonNull
  public final TextView name;

  protected DevMoreitemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgitem, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgitem = imgitem;
    this.name = name;
  }

  @NonNull
  public static DevMoreitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DevMoreitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return DataBindingUtil.<DevMoreitemBinding>inflate(inflater, R.layout.dev_moreitem, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DevMoreitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DevMoreitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached view, which the caller must add to
    // a parent.
    return DataBindingUtil.<DevMoreitemBinding>inflate(inflater, R.layout.dev_moreitem, null, false, bindingComponent);
  }

  public static DevMoreitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DevMoreitemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding to build for view. The result is cast to this
    // type.
    return (DevMoreitemBinding)bind(bindingComponent, view, R.layout.dev_moreitem);
  }
}
