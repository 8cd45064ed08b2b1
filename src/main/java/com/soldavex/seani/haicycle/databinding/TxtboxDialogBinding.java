/*
 * Declares the typed binding for the txtbox_dialog layout. It holds the password EditText and the
 * bindings of the two included layouts, and its static factories either inflate that layout or
 * attach to a view already inflated from it, both through DataBindingUtil. The overloads that take
 * no DataBindingComponent pass the default component, so callers that never set one still get the
 * same result.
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
import android.widget.EditText;

import com.soldavex.seani.haicycle.R;

public abstract class TxtboxDialogBinding extends ViewDataBinding {

  @NonNull
  public final BtnOkcancelBinding okcancelBinding;

  @NonNull
  public final DialogTopBinding titleBarBinding;

  @NonNull
  public final EditText etxtPwd;

  /**
   * Each included binding is stored in its field and then handed to setContainedBinding, which
   * ties the child binding to this one as its container.
   */
  protected TxtboxDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EditText etxtPwd, BtnOkcancelBinding okcancelBinding, DialogTopBinding titleBarBinding) {
    super(bindingComponent, root, localFieldCount);
    this.etxtPwd = etxtPwd;
    this.okcancelBinding = okcancelBinding;
    setContainedBinding(this.okcancelBinding);
    this.titleBarBinding = titleBarBinding;
    setContainedBinding(this.titleBarBinding);
  }

  @NonNull
  public static TxtboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TxtboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The root supplies layout parameters for the inflated view, and the view is added to the root
    // only when attachToRoot is true.
    return (TxtboxDialogBinding)DataBindingUtil.<TxtboxDialogBinding>inflate(inflater, R.layout.txtbox_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TxtboxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TxtboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated view detached, and the layout
    // parameters of its XML root are not resolved against any parent.
    return (TxtboxDialogBinding)DataBindingUtil.<TxtboxDialogBinding>inflate(inflater, R.layout.txtbox_dialog, null, false, bindingComponent);
  }

  public static TxtboxDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TxtboxDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the base class which binding to build for a view already inflated from
    // txtbox_dialog.
    return (TxtboxDialogBinding)bind(bindingComponent, view, R.layout.txtbox_dialog);
  }
}
