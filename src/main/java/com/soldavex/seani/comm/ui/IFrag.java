/*
 * Shared contract of the data-bound fragment and dialog bases: binding setup hooks, container id,
 * return listener, back handling, closing, starting and include registration.
 */
package com.soldavex.seani.comm.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

public interface IFrag<T extends ViewDataBinding> {
    void onInitView(T binding);

    void onInit(@Nullable Bundle savedInstanceState, T binding);

    void onInitListener(T binding);

    int getContainerId();

    FragmentManager getFragmentManager();

    T getViewBinding();

    void setReturnListener(IReturnListener listener);

    boolean onBackPressed();

    boolean onBackPressed(Object object);

    void close();

    void close(HideFlag hideFlag);


    void start();

    /**
     * INCLUDE定义区域
     */
    void addInCludeUI(InCludeUI include);

    void setContainerId(int containerId);

    /**
     * How close(HideFlag) takes a fragment off screen: HIDE keeps it in the manager, REMOVE takes
     * it out.
     */
    enum HideFlag {
        HIDE, REMOVE
    }

    /**
     * Ways to put a fragment on screen: add, replace or show.
     */
    enum ShowFlag {
        ADD, REPLACE, SHOW
    }


}
