/*
 * Holds typed handles to the act_desk views and two bindable variables, a network state and a
 * retry callback, whose setters are left abstract for a concrete subclass. Every static inflate
 * and bind overload ends in DataBindingUtil with R.layout.act_desk and casts the result back to
 * this type, so callers never name the subclass. The getters return the protected fields that the
 * subclass setters write, so a read gives the last value passed in, or null before any set.
 */
package com.nordemex.office.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavex.seani.comm.dal.remote.NetState;
import com.soldavex.seani.comm.ui.RetryCallback;
import com.nordemex.office.R;

public abstract class ActDeskBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setter can store it and its binding pass can read it; nothing here
     * pushes it into a view.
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

    @NonNull
    public final DrawerLayout laydrw;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtTitle;

    /**
     * The views arrive already found by the subclass in its mapped array; the int is the count of
     * observed local fields, which the shown subclass passes as 0.
     */
    protected ActDeskBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout, CoordinatorLayout coordinatorLayout2, ImageView imgBack
        , DrawerLayout laydrw, RecyclerView rvList, Toolbar toolbar, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.coordinatorLayout2 = coordinatorLayout2;
        this.imgBack = imgBack;
        this.laydrw = laydrw;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
    }

    /**
     * Implementations store the value, set a dirty bit and schedule a rebind, so views change on
     * the next binding pass, not during this call.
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
    public static ActDeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActDeskBinding)DataBindingUtil.<ActDeskBinding>inflate(inflater, R.layout.act_desk, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActDeskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent with attachToRoot false returns a detached tree whose root layout params are
     * not built for any parent.
     */
    @NonNull
    public static ActDeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActDeskBinding)DataBindingUtil.<ActDeskBinding>inflate(inflater, R.layout.act_desk, null, false, bindingComponent);
    }
    public static ActDeskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches to a view already inflated from act_desk instead of inflating a new one, and
     * returns the binding as this type.
     */
    public static ActDeskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActDeskBinding)bind(bindingComponent, view, R.layout.act_desk);
    }
}
