/*
 * Declares the typed view holder for the room_item layout. It exposes an image view and a text
 * view, and keeps a RoomEntity in mRepo for subclasses to set through setRepo. The inflate
 * overloads build the layout either under an optional parent or detached. The bind overloads wrap
 * an existing view. Overloads without a component fall back to DataBindingUtil's default
 * component.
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
import com.nordemex.office.sjcl.ly.sj.RoomEntity;

public abstract class RoomItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRoom;

  @NonNull
  public final TextView txtRoom;

  @Bindable
  protected RoomEntity mRepo;

  protected RoomItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRoom, TextView txtRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRoom = imgRoom;
    this.txtRoom = txtRoom;
  }

  public abstract void setRepo(@Nullable RoomEntity repo);

  @Nullable
  public RoomEntity getRepo() {
    return mRepo;
  }

  @NonNull
  public static RoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is only honoured when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout id passed here must be room_item for the generic cast to RoomItemBinding to hold.
    return DataBindingUtil.<RoomItemBinding>inflate(inflater, R.layout.room_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the view comes back detached and gets no parent layout params.
    return DataBindingUtil.<RoomItemBinding>inflate(inflater, R.layout.room_item, null, false, bindingComponent);
  }

  public static RoomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoomItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast fails with ClassCastException if the view was not inflated from room_item.
    return (RoomItemBinding)bind(bindingComponent, view, R.layout.room_item);
  }
}
