/*
 * Exposes the close image and the title text of the dialog_top layout as fields and offers static
 * factory methods for the binding. The inflate overloads create a new view tree, optionally under
 * a parent, and the bind overloads wrap an already inflated view. Overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent(). DataBinderMapperImpl supplies
 * DialogTopBindingImpl as the instance, and ListDialogBinding holds one as its titleBar.
 */
package com.soldavex.seani.haicycle.databinding;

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

import com.soldavex.seani.haicycle.R;

/**
 * Binding for R.layout.dialog_top, the title bar of a dialog: its title txtTitle and the close button imgclose.
 */
public abstract class DialogTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgclose;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes imgclose before txtTitle, the reverse of their slots in DialogTopBindingImpl, which is
   * why that class passes bindings[2] ahead of bindings[1].
   */
  protected DialogTopBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgclose, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgclose = imgclose;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogTopBinding>inflate(inflater, R.layout.dialog_top, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root view comes back detached and without container layout
    // parameters.
    return DataBindingUtil.<DialogTopBinding>inflate(inflater, R.layout.dialog_top, null, false, bindingComponent);
  }

  public static DialogTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTopBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The mapper throws unless the view carries the "layout/dialog_top_0" tag; an untagged view
    // raises a RuntimeException instead.
    return (DialogTopBinding)bind(bindingComponent, view, R.layout.dialog_top);
  }
}
