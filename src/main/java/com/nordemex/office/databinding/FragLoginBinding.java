/*
 * Holds the login layout's views and its two bindable values, a retry callback and a network
 * state. It offers static factories that inflate the layout or attach to it. The overloads without
 * a component use the process default component. Every factory ends in DataBindingUtil with
 * R.layout.frag_login, which builds the concrete subclass. The getters only read the fields, while
 * the abstract setters are where the subclass stores a value and schedules a rebind.
 */
package com.nordemex.office.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.nordemex.office.R;
import com.soldavex.seani.comm.dal.remote.NetState;
import com.soldavex.seani.comm.ui.RetryCallback;

/**
 * Binding for frag_login: the account and password fields, the login button, and the
 * retryCallback and state handed on to its loading_state include.
 */
public abstract class FragLoginBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView actxtCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etxtPwd;

  @Bindable
  protected RetryCallback mRetryCallback;

  @Bindable
  protected NetState mState;

  /**
   * The three views are found by the subclass and handed in here; _localFieldCount is how many
   * observable fields the binding watches.
   */
  protected FragLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView actxtCode, Button btnLogin, EditText etxtPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actxtCode = actxtCode;
    this.btnLogin = btnLogin;
    this.etxtPwd = etxtPwd;
  }

  /**
   * The subclass stores the value in mRetryCallback, marks it dirty and schedules a rebind;
   * getRetryCallback just returns the stored field.
   */
  public abstract void setRetryCallback(@Nullable RetryCallback retryCallback);

  @Nullable
  public RetryCallback getRetryCallback() {
    return mRetryCallback;
  }

  public abstract void setState(@Nullable NetState state);

  @Nullable
  public NetState getState() {
    return mState;
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragLoginBinding>inflate(inflater, R.layout.frag_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, so no parent layout params are applied; the caller
    // places the returned root.
    return DataBindingUtil.<FragLoginBinding>inflate(inflater, R.layout.frag_login, null, false, bindingComponent);
  }

  public static FragLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding over a view already inflated from frag_login, using the given component,
    // and casts it to this type.
    return (FragLoginBinding)bind(bindingComponent, view, R.layout.frag_login);
  }
}
