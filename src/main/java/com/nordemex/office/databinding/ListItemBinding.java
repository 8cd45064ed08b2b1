/*
 * Holds the list item layout's views and one bindable PlaceEntity value. The views are an image
 * inside its own container and a name text. Factories inflate list_item or attach to it through
 * DataBindingUtil, using the default component when none is given. The subclass supplies the views
 * and implements setRepo, and getRepo returns whatever was last stored.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordemex.office.R;

/**
 * Binding for list_item, the one-row form of place_item. It holds layItemImg, imgitem, name and the bound PlaceEntity.
 */
public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgitem;

  @NonNull
  public final LinearLayout layItemImg;

  @NonNull
  public final TextView name;

  /**
   * Last value passed to setRepo; null until one is set.
   */
  @Bindable
  protected com.nordemex.office.sjcl.ly.sj.PlaceEntity mRepo;

  protected ListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgitem, LinearLayout layItemImg, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgitem = imgitem;
    this.layItemImg = layItemImg;
    this.name = name;
  }

  /**
   * The subclass decides what a new value does to the views.
   */
  public abstract void setRepo(@Nullable com.nordemex.office.sjcl.ly.sj.PlaceEntity repo);

  @Nullable
  public com.nordemex.office.sjcl.ly.sj.PlaceEntity getRepo() {
    return mRepo;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ListItemBinding>inflate(inflater, R.layout.list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached; the caller adds the returned root.
    return DataBindingUtil.<ListItemBinding>inflate(inflater, R.layout.list_item, null, false, bindingComponent);
  }

  public static ListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated list_item view with the given component and casts the result to
    // this type.
    return (ListItemBinding)bind(bindingComponent, view, R.layout.list_item);
  }
}
