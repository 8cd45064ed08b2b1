/*
 * Exposes the cancel and OK buttons of the btn_okcancel layout as fields and offers static ways to
 * obtain the binding. The inflate overloads build a new view tree from the layout, with or without
 * a parent, while the bind overloads wrap a view that already exists. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). DataBinderMapperImpl creates
 * BtnOkcancelBindingImpl as the concrete instance.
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
import android.widget.Button;

import com.soldavex.seani.haicycle.R;

/**
 * Binding for R.layout.btn_okcancel: the cancel and OK buttons of a dialog.
 */
public abstract class BtnOkcancelBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  /**
   * _localFieldCount is the number of observed fields; BtnOkcancelBindingImpl passes 0 because the
   * layout binds no variables.
   */
  protected BtnOkcancelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOK) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
  }

  @NonNull
  public static BtnOkcancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BtnOkcancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<BtnOkcancelBinding>inflate(inflater, R.layout.btn_okcancel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BtnOkcancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BtnOkcancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, so the returned root gets no layout parameters from a
    // container.
    return DataBindingUtil.<BtnOkcancelBinding>inflate(inflater, R.layout.btn_okcancel, null, false, bindingComponent);
  }

  public static BtnOkcancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BtnOkcancelBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The mapper throws unless the view is tagged "layout/btn_okcancel_0", so only a root view of
    // this layout can be bound.
    return (BtnOkcancelBinding)bind(bindingComponent, view, R.layout.btn_okcancel);
  }
}
