/*
 * Exposes the two included bindings of the list_dialog layout, the title bar and the list, rather
 * than plain views. The constructor registers each included binding as contained by this one, so
 * rebinds of the whole dialog go through this binding. The static inflate and bind overloads
 * follow the same pattern as the other bindings in this package and use the default component when
 * none is given.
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

import com.soldavex.seani.haicycle.R;

/**
 * Binding for R.layout.list_dialog. The two nested bindings come from the dialog_top and
 * frag_list includes.
 */
public abstract class ListDialogBinding extends ViewDataBinding {

  @NonNull
  public final FragListBinding list;

  @NonNull
  public final DialogTopBinding titleBar;

  /**
   * The arguments come as list then titleBar; ListDialogBindingImpl fills them from bindings[2]
   * and bindings[1].
   */
  protected ListDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FragListBinding list, DialogTopBinding titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.list = list;
    // Registers the included binding as contained by this one, so its rebind requests are routed
    // through this binding; it runs for each include straight after the field is set.
    setContainedBinding(this.list);
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component through to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ListDialogBinding>inflate(inflater, R.layout.list_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, leaving the root detached.
    return DataBindingUtil.<ListDialogBinding>inflate(inflater, R.layout.list_dialog, null, false, bindingComponent);
  }

  public static ListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The mapper throws unless the view is tagged "layout/list_dialog_0", so the two includes can
    // be resolved only from that layout's root.
    return (ListDialogBinding)bind(bindingComponent, view, R.layout.list_dialog);
  }
}
