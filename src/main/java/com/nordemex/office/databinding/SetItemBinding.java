/*
 * Declares the typed view holder for the set_item layout. It exposes two image views and a text
 * view, and keeps a SetEntity in mRepo that subclasses assign through setRepo. The inflate
 * overloads create the layout under an optional parent or detached. The bind overloads wrap an
 * existing view. Any overload without a component argument uses DataBindingUtil's default
 * component and forwards to its sibling.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.nordemex.office.R;

public abstract class SetItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEnable;

  @NonNull
  public final ImageView imgRoom;

  @NonNull
  public final TextView txtRoom;

  @Bindable
  protected com.nordemex.office.sjcl.ly.sj.SetEntity mRepo;

  /**
   * imgEnable and imgRoom share a type, so swapping them in a subclass's super call would compile
   * but bind the wrong views.
   */
  protected SetItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgEnable, ImageView imgRoom, TextView txtRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEnable = imgEnable;
    this.imgRoom = imgRoom;
    this.txtRoom = txtRoom;
  }

  public abstract void setRepo(@Nullable com.nordemex.office.sjcl.ly.sj.SetEntity repo);

  @Nullable
  public com.nordemex.office.sjcl.ly.sj.SetEntity getRepo() {
    return mRepo;
  }

  @NonNull
  public static SetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot only applies when root is non-null; otherwise the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout must be set_item for the generic cast to SetItemBinding to hold.
    return DataBindingUtil.<SetItemBinding>inflate(inflater, R.layout.set_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false returns a detached view that has no parent layout params.
    return DataBindingUtil.<SetItemBinding>inflate(inflater, R.layout.set_item, null, false, bindingComponent);
  }

  public static SetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SetItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A view inflated from any layout other than set_item makes this cast throw
    // ClassCastException.
    return (SetItemBinding)bind(bindingComponent, view, R.layout.set_item);
  }
}
