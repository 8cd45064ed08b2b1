/*
 * Holds the three views of the main layout: an image, a tab strip and a pager. It has no bindable
 * variables. Its factories inflate frag_main or attach to it through DataBindingUtil, and the
 * overloads without a component use the process default component. The subclass finds the views
 * and hands them to the constructor.
 */
package com.nordemex.office.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordemex.office.R;

/**
 * Binding for frag_main: the page pager vpPage, its bottom tabs laytabBom and the imgzm button.
 */
public abstract class FragMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgzm;

  @NonNull
  public final TabLayout laytabBom;

  @NonNull
  public final ViewPager vpPage;

  /**
   * The views come from the subclass, which looks them up by id.
   */
  protected FragMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgzm, TabLayout laytabBom, ViewPager vpPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgzm = imgzm;
    this.laytabBom = laytabBom;
    this.vpPage = vpPage;
  }

  @NonNull
  public static FragMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragMainBinding>inflate(inflater, R.layout.frag_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached; the caller places the returned root.
    return DataBindingUtil.<FragMainBinding>inflate(inflater, R.layout.frag_main, null, false, bindingComponent);
  }

  public static FragMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated frag_main view with the given component and casts the result to
    // this type.
    return (FragMainBinding)bind(bindingComponent, view, R.layout.frag_main);
  }
}
