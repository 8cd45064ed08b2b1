/*
 * Declares the typed view holder for the place_item layout. It exposes the layout's image, image
 * container and name views as final fields, and keeps a PlaceEntity in mRepo that subclasses
 * assign through setRepo. The inflate overloads either create the layout under an optional parent
 * or create it detached. The bind overloads wrap a view that is already inflated. Every overload
 * without a component argument substitutes DataBindingUtil's default component and delegates to
 * its sibling.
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
import com.nordemex.office.sjcl.ly.sj.PlaceEntity;

public abstract class PlaceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgitem;

  @NonNull
  public final LinearLayout layItemImg;

  @NonNull
  public final TextView name;

  @Bindable
  protected PlaceEntity mRepo;

  protected PlaceItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgitem, LinearLayout layItemImg, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgitem = imgitem;
    this.layItemImg = layItemImg;
    this.name = name;
  }

  public abstract void setRepo(@Nullable PlaceEntity repo);

  @Nullable
  public PlaceEntity getRepo() {
    return mRepo;
  }

  @NonNull
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null; a non-null root with false still lets
    // the parent's layout params apply to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The inflated layout must be place_item for the generic cast to PlaceItemBinding to hold.
    return DataBindingUtil.<PlaceItemBinding>inflate(inflater, R.layout.place_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent and false, so the returned view is detached and gets no layout params
    // from any container.
    return DataBindingUtil.<PlaceItemBinding>inflate(inflater, R.layout.place_item, null, false, bindingComponent);
  }

  public static PlaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PlaceItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view's root came from place_item; a view from another layout yields a
    // binding of another type, and the cast then throws ClassCastException.
    return (PlaceItemBinding)bind(bindingComponent, view, R.layout.place_item);
  }
}
