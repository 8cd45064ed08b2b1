/*
 * Abstract binding for the app_item layout that holds its icon and label views and a ResolveInfo
 * in mRepo. The inflate overloads that take no DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the matching overload that takes one. That
 * overload inflates R.layout.app_item through DataBindingUtil. bind wraps a view that has already
 * been inflated and casts the result to this type. Subclasses supply setRepo; getRepo returns
 * mRepo as it stands, so it is null until a value is set.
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
 * Binding for app_item: the app icon imgitem, its label name and the bound ResolveInfo.
 */
public abstract class AppItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgitem;

  @NonNull
  public final TextView name;

  @Bindable
  protected android.content.pm.ResolveInfo mRepo;

  protected AppItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgitem, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgitem = imgitem;
    this.name = name;
  }

  public abstract void setRepo(@Nullable android.content.pm.ResolveInfo repo);

  @Nullable
  public android.content.pm.ResolveInfo getRepo() {
    return mRepo;
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and the caller adds the view later.
    return DataBindingUtil.<AppItemBinding>inflate(inflater, R.layout.app_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached view with no parent layout
    // parameters. The caller must add it to a parent.
    return DataBindingUtil.<AppItemBinding>inflate(inflater, R.layout.app_item, null, false, bindingComponent);
  }

  public static AppItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AppItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing R.layout.app_item tells the library which layout to build a binding for. The
    // returned ViewDataBinding is then cast to this type.
    return (AppItemBinding)bind(bindingComponent, view, R.layout.app_item);
  }
}
