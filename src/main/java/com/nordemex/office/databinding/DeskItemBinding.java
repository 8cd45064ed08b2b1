/*
 * Abstract binding for the desk_item layout that holds its image and text views and a ResolveInfo
 * in mData. The inflate overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that inflates
 * R.layout.desk_item through DataBindingUtil. bind wraps an already inflated view and casts the
 * result. Subclasses provide setData. getData returns mData as it stands, which is null until a
 * value is set.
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

/**
 * Binding for desk_item: the launcher app icon image, its label text and the bound ResolveInfo.
 */
public abstract class DeskItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @Bindable
  protected android.content.pm.ResolveInfo mData;

  protected DeskItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  public abstract void setData(@Nullable android.content.pm.ResolveInfo data);

  @Nullable
  public android.content.pm.ResolveInfo getData() {
    return mData;
  }

  @NonNull
  public static DeskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return DataBindingUtil.<DeskItemBinding>inflate(inflater, R.layout.desk_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DeskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached view, and the caller must add it to
    // a parent.
    return DataBindingUtil.<DeskItemBinding>inflate(inflater, R.layout.desk_item, null, false, bindingComponent);
  }

  public static DeskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // R.layout.desk_item tells the library which binding to build. The result is cast to this
    // type.
    return (DeskItemBinding)bind(bindingComponent, view, R.layout.desk_item);
  }
}
