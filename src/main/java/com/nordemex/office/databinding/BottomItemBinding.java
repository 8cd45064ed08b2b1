/*
 * Abstract binding for the bottom_item layout that exposes its icon and label views as final
 * fields. Every inflate overload that lacks a DataBindingComponent fills in
 * DataBindingUtil.getDefaultComponent(). It then delegates to the overload that inflates
 * R.layout.bottom_item through DataBindingUtil. bind wraps an already inflated view and casts the
 * result. There is no bound variable: the fields are set once, in the constructor.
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
 * Binding for bottom_item, the custom view of a bottom tab: its icon imgItem and label txtItem.
 */
public abstract class BottomItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView txtItem;

  protected BottomItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgItem, TextView txtItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItem = imgItem;
    this.txtItem = txtItem;
  }

  @NonNull
  public static BottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return DataBindingUtil.<BottomItemBinding>inflate(inflater, R.layout.bottom_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the view detached with no parent layout
    // parameters, so the caller adds it.
    return DataBindingUtil.<BottomItemBinding>inflate(inflater, R.layout.bottom_item, null, false, bindingComponent);
  }

  public static BottomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BottomItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding to build for view. The result is cast to this
    // type.
    return (BottomItemBinding)bind(bindingComponent, view, R.layout.bottom_item);
  }
}
