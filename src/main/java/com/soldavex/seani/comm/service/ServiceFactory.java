/*
 * Process-wide registry of service connections, grouped by the lifecycle owner that made them, so
 * that all of an owner's bindings can be undone in one call. add appends a connection to the
 * owner's list through HelperString.addMapList. del unbinds every listed connection through the
 * owner's Context, or through a Fragment's getContext(), and then drops the entry. The singleton
 * is built lazily with double-checked locking.
 */
package com.soldavex.seani.comm.service;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.ServiceConnection;
import android.support.v4.app.Fragment;

import com.google.common.collect.Maps;
import com.soldavex.seani.utility.HelperString;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ServiceFactory {


    /**
     * volatile makes the double-checked lock publish a fully constructed instance to other
     * threads.
     */
    private static volatile ServiceFactory INSTANCE;

    /**
     * A concurrent map lets owners be added and removed from different threads.
     */
    private Map<LifecycleOwner, List<ServiceConnection>> owners = Maps.newConcurrentMap();

    private ServiceFactory() {
        initListener();
    }

    public void add(LifecycleOwner mLifecycleOwner, ServiceConnection mServiceConnection) {
        HelperString.addMapList(owners, mLifecycleOwner, mServiceConnection);
    }

    public static ServiceFactory getDefault() {
        if (ServiceFactory.INSTANCE == null) {
            synchronized (ServiceFactory.class) {
                if (ServiceFactory.INSTANCE == null) {
                    ServiceFactory.INSTANCE = new ServiceFactory();
                }
            }
        }
        return ServiceFactory.INSTANCE;
    }

    public void del(LifecycleOwner mLifecycleOwner) {
        // An owner that was never registered is ignored.
        if (!owners.containsKey(mLifecycleOwner)) return;
        // An owner that is neither a Context nor a Fragment only has its entry removed, and its
        // connections stay bound.
        boolean isContext = mLifecycleOwner instanceof Context;
        Timber.e(isContext + "删除绑定");
        boolean isFragment = mLifecycleOwner instanceof Fragment;
        Timber.e(isFragment + "");
        if (isContext) {
            for (ServiceConnection mCn : owners.get(mLifecycleOwner)) {
                ((Context) mLifecycleOwner).unbindService(mCn);
            }
        }
        if (isFragment) {
            for (ServiceConnection mCn : owners.get(mLifecycleOwner)) {
                ((Fragment) mLifecycleOwner).getContext().unbindService(mCn);
            }
        }
        owners.remove(mLifecycleOwner);
    }


    private void initListener() {
    }

}
