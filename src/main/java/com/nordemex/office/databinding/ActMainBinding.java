/*
 * Gives typed access to the views of the act_main layout and nothing more: it has no bindable
 * variables, setters or binding pass of its own, so calling code fills every view. Both inflate
 * paths that do the work and both bind paths reach DataBindingUtil with R.layout.act_main and cast
 * the result back to this type; the shorter overloads only add the default DataBindingComponent.
 */
package com.nordemex.office.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordemex.office.R;

public abstract class ActMainBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout2;

    @NonNull
    public final FrameLayout frmMain;

    @NonNull
    public final ImageView imgnet;

    @NonNull
    public final ImageView imgqp;

    @NonNull
    public final DrawerLayout laydrw;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtTitle;

    /**
     * A subclass supplies each view already found in the inflated tree; the int is its count of
     * observed local fields, passed to the parent unchanged.
     */
    protected ActMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout, CoordinatorLayout coordinatorLayout2
        , FrameLayout frmMain, ImageView imgnet, ImageView imgqp, DrawerLayout laydrw
        , NavigationView navView, Toolbar toolbar, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.coordinatorLayout2 = coordinatorLayout2;
        this.frmMain = frmMain;
        this.imgnet = imgnet;
        this.imgqp = imgqp;
        this.laydrw = laydrw;
        this.navView = navView;
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot goes to the inflater as given; with true and a non-null root, the new tree
        // is added to that root.
        return (ActMainBinding)DataBindingUtil.<ActMainBinding>inflate(inflater, R.layout.act_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree whose root layout params
        // are not built for any parent.
        return (ActMainBinding)DataBindingUtil.<ActMainBinding>inflate(inflater, R.layout.act_main, null, false, bindingComponent);
    }
    public static ActMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches to a view already inflated from act_main instead of inflating a new one, returning
     * the binding as this type.
     */
    public static ActMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActMainBinding)bind(bindingComponent, view, R.layout.act_main);
    }
}
