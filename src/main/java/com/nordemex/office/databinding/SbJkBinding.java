/*
 * Declares the typed view holder for the sb_jk layout. It exposes final fields for nested
 * containers, two buttons, several image controls and a P2PView. It also holds a RetryCallback and
 * a NetState for subclasses to push into the layout. Both values start null and are replaced only
 * through their abstract setters. The inflate overloads build the layout under an optional parent
 * or detached, and the bind overloads wrap an existing view. Overloads without a component
 * delegate with DataBindingUtil's default component.
 */
package com.nordemex.office.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldavex.seani.comm.dal.remote.NetState;
import com.soldavex.seani.comm.ui.RetryCallback;
import com.nordemex.office.R;
import com.p2p.core.P2PView;

public abstract class SbJkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conlayKz;

  @NonNull
  public final ConstraintLayout conlayLeft;

  @NonNull
  public final ConstraintLayout conlayRight;

  @NonNull
  public final ImageView fd;

  @NonNull
  public final ImageView jg1;

  @NonNull
  public final ImageView jg2;

  @NonNull
  public final Button jt;

  @NonNull
  public final ImageView km;

  @NonNull
  public final LinearLayout linlayLd;

  @NonNull
  public final LinearLayout linlayMkf;

  @NonNull
  public final LinearLayout linlayPz;

  @NonNull
  public final LinearLayout linlaySp;

  @NonNull
  public final ImageView mkf;

  @NonNull
  public final P2PView p2pview;

  @NonNull
  public final ImageView pz;

  @NonNull
  public final Button qx;

  @NonNull
  public final RelativeLayout relayBf;

  @NonNull
  public final ImageView sp;

  @NonNull
  public final ImageView sy;

  @Bindable
  protected RetryCallback mRetryCallback;

  @Bindable
  protected NetState mState;

  /**
   * Subclasses pass all views positionally. Several parameters share a type, such as the
   * ImageViews jg1, jg2, km and fd, or the Buttons jt and qx. Swapping two of them in a call would
   * still compile but would bind views to the wrong fields.
   */
  protected SbJkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conlayKz, ConstraintLayout conlayLeft, ConstraintLayout conlayRight,
      ImageView fd, ImageView jg1, ImageView jg2, Button jt, ImageView km,
      LinearLayout linlayLd, LinearLayout linlayMkf, LinearLayout linlayPz,
      LinearLayout linlaySp, ImageView mkf, P2PView p2pview, ImageView pz,
      Button qx, RelativeLayout relayBf, ImageView sp, ImageView sy) {
    // The base constructor runs before any view field is assigned, so nothing reached from it may
    // read these fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.conlayKz = conlayKz;
    this.conlayLeft = conlayLeft;
    this.conlayRight = conlayRight;
    this.fd = fd;
    this.jg1 = jg1;
    this.jg2 = jg2;
    this.jt = jt;
    this.km = km;
    this.linlayLd = linlayLd;
    this.linlayMkf = linlayMkf;
    this.linlayPz = linlayPz;
    this.linlaySp = linlaySp;
    this.mkf = mkf;
    this.p2pview = p2pview;
    this.pz = pz;
    this.qx = qx;
    this.relayBf = relayBf;
    this.sp = sp;
    this.sy = sy;
  }

  /**
   * In SbJkBindingImpl this stores the callback, marks it dirty and requests a rebind, and the
   * value reaches the screen on the next executeBindings.
   */
  public abstract void setRetryCallback(@Nullable RetryCallback retryCallback);

  @Nullable
  public RetryCallback getRetryCallback() {
    return mRetryCallback;
  }

  /**
   * In SbJkBindingImpl this stores the state, sets its own dirty bit and requests a rebind.
   */
  public abstract void setState(@Nullable NetState state);

  @Nullable
  public NetState getState() {
    return mState;
  }

  @NonNull
  public static SbJkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot only matters when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SbJkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout must be sb_jk for the cast to SbJkBinding to succeed.
    return DataBindingUtil.<SbJkBinding>inflate(inflater, R.layout.sb_jk, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SbJkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SbJkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the view is returned detached.
    return DataBindingUtil.<SbJkBinding>inflate(inflater, R.layout.sb_jk, null, false, bindingComponent);
  }

  public static SbJkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SbJkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A view from any other layout makes this cast throw ClassCastException.
    return (SbJkBinding)bind(bindingComponent, view, R.layout.sb_jk);
  }
}
