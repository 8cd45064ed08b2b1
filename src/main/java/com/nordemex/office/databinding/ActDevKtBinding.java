/*
 * Holds typed handles to every view of the act_dev_kt layout that has an id, plus the bindable
 * network state and retry callback, whose setters a concrete subclass supplies. None of the image,
 * text or layout fields is driven by a variable here; callers fill them directly, while the two
 * variables reach only the included loading layer. The static inflate and bind overloads all go
 * through DataBindingUtil with R.layout.act_dev_kt and cast back to this type. Getters return
 * whatever the subclass setters last stored, or null before any set.
 */
package com.nordemex.office.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavex.seani.comm.dal.remote.NetState;
import com.soldavex.seani.comm.ui.RetryCallback;
import com.nordemex.office.R;

public abstract class ActDevKtBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and read in its binding pass; protected for that reason only.
     */
    @Bindable
    protected NetState mState;

    @Bindable
    protected RetryCallback mRetryCallback;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout2;

    @NonNull
    public final ImageView imgBack;

    /**
     * The shown subclass fills each image, text and layout handle from its id slot and binds
     * nothing to them, so their content is set by calling code.
     */
    @NonNull
    public final ImageView imgFl;

    @NonNull
    public final ImageView imgJia;

    @NonNull
    public final ImageView imgJian;

    @NonNull
    public final ImageView imgKg;

    @NonNull
    public final ImageView imgMs;

    @NonNull
    public final ConstraintLayout layConWd;

    /**
     * Comes from slot 1, the container into which the loading_state layout is included; it has no
     * id of its own and is found by tag during mapping.
     */
    @NonNull
    public final ConstraintLayout layconAll;

    /**
     * The root of the layout, taken from slot 0 of the mapped array.
     */
    @NonNull
    public final DrawerLayout laydrw;

    @NonNull
    public final LinearLayout laylinFl;

    @NonNull
    public final LinearLayout laylinKg;

    @NonNull
    public final LinearLayout laylinMs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFs;

    @NonNull
    public final TextView tvMs;

    @NonNull
    public final TextView tvWd;

    @NonNull
    public final TextView txtTitle;

    /**
     * Parameters are in name order, not layout order, and many share a type, so the subclass must
     * pass each slot at the right position; swapping two ImageView arguments would still compile.
     */
    protected ActDevKtBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout, CoordinatorLayout coordinatorLayout2, ImageView imgBack
        , ImageView imgFl, ImageView imgJia, ImageView imgJian, ImageView imgKg, ImageView imgMs
        , ConstraintLayout layConWd, ConstraintLayout layconAll, DrawerLayout laydrw, LinearLayout laylinFl
        , LinearLayout laylinKg, LinearLayout laylinMs, Toolbar toolbar, TextView tvFs, TextView tvMs
        , TextView tvWd, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.coordinatorLayout2 = coordinatorLayout2;
        this.imgBack = imgBack;
        this.imgFl = imgFl;
        this.imgJia = imgJia;
        this.imgJian = imgJian;
        this.imgKg = imgKg;
        this.imgMs = imgMs;
        this.layConWd = layConWd;
        this.layconAll = layconAll;
        this.laydrw = laydrw;
        this.laylinFl = laylinFl;
        this.laylinKg = laylinKg;
        this.laylinMs = laylinMs;
        this.toolbar = toolbar;
        this.tvFs = tvFs;
        this.tvMs = tvMs;
        this.tvWd = tvWd;
        this.txtTitle = txtTitle;
    }

    /**
     * Implementations store the value, set a dirty bit and schedule a rebind rather than touching
     * views during the call.
     */
    public abstract void setState(@Nullable NetState state);

    @Nullable
    public NetState getState() {
        return mState;
    }

    public abstract void setRetryCallback(@Nullable RetryCallback retryCallback);

    @Nullable
    public RetryCallback getRetryCallback() {
        return mRetryCallback;
    }

    /**
     * Same as the four-argument form, using the default DataBindingComponent.
     */
    @NonNull
    public static ActDevKtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDevKtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot is handed to the inflater unchanged; with true and a non-null root, the new
        // tree is added to that root.
        return (ActDevKtBinding)DataBindingUtil.<ActDevKtBinding>inflate(inflater, R.layout.act_dev_kt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActDevKtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDevKtBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the tree is returned detached and its root
        // layout params are not built for any parent.
        return (ActDevKtBinding)DataBindingUtil.<ActDevKtBinding>inflate(inflater, R.layout.act_dev_kt, null, false, bindingComponent);
    }
    public static ActDevKtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActDevKtBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to a view already inflated from act_dev_kt and returns the binding as this
        // type.
        return (ActDevKtBinding)bind(bindingComponent, view, R.layout.act_dev_kt);
    }
}
