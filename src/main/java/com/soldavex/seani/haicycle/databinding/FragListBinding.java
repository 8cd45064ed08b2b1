/*
 * Exposes the pull-to-refresh container and the RecyclerView of the frag_list layout and offers
 * static factories for the binding. The inflate overloads make a new view tree, with or without a
 * parent, and the bind overloads wrap an existing one. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent(). The concrete FragListBindingImpl is created by
 * DataBinderMapperImpl, and ListDialogBinding holds one as its list.
 */
package com.soldavex.seani.haicycle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldavex.seani.haicycle.R;

/**
 * Binding for R.layout.frag_list: the list rvList inside its pull-to-refresh layout laySwipe.
 */
public abstract class FragListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout laySwipe;

  @NonNull
  public final RecyclerView rvList;

  /**
   * laySwipe is the layout's root view, so _root and laySwipe refer to the same SwipeRefreshLayout
   * when FragListBindingImpl builds this.
   */
  protected FragListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout laySwipe, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.laySwipe = laySwipe;
    this.rvList = rvList;
  }

  @NonNull
  public static FragListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, keeping the attach behaviour of the caller's flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragListBinding>inflate(inflater, R.layout.frag_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the SwipeRefreshLayout root has no container layout
    // parameters.
    return DataBindingUtil.<FragListBinding>inflate(inflater, R.layout.frag_list, null, false, bindingComponent);
  }

  public static FragListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The mapper throws unless the view is tagged "layout/frag_list_0".
    return (FragListBinding)bind(bindingComponent, view, R.layout.frag_list);
  }
}
