/*
 * Passes a LifecycleOwner's lifecycle events to lists of Consumer callbacks. with returns the one
 * observer kept for an owner in a static map, creating and registering it on first use, and the
 * add methods chain. ON_CREATE and ON_START run their listeners in the order they were added.
 * ON_DESTROY unregisters the observer, drops it from the map, clears the create and start lists
 * and then runs the destroy listeners, so a later with on the same owner builds a fresh observer.
 */
package com.soldavex.seani.comm;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.util.Consumer;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @see AppLifeCycle
 *
 * 使用 AppObserver.with({@link LifecycleOwner})
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AppObserver implements LifecycleObserver {

    // One observer per owner, kept until that owner's ON_DESTROY removes it.
    private static Map<LifecycleOwner, AppObserver> sAppObserveMap = Maps.newHashMap();

    private List<Consumer<LifecycleOwner>> mCreateds = new ArrayList<>();
    private List<Consumer<LifecycleOwner>> mDestroys = new ArrayList<>();
    private List<Consumer<LifecycleOwner>> mStarts = new ArrayList<>();

    private LifecycleOwner mOwner;

    private AppObserver(LifecycleOwner owner) {
        mOwner = owner;
        // addObserver brings the observer up to the owner's current state at once, inside with and
        // before any listener is added, so events already past reach empty lists.
        mOwner.getLifecycle().addObserver(this);
    }

    public AppObserver addDestroyedListener(Consumer<LifecycleOwner> destroyed) {
        mDestroys.add(destroyed);
        return this;
    }

    public AppObserver addCreatedListener(Consumer<LifecycleOwner> created) {
        mCreateds.add(created);
        return this;
    }

    public AppObserver addStrartListener(Consumer<LifecycleOwner> strart) {
        mStarts.add(strart);
        return this;
    }


    public static AppObserver with(LifecycleOwner owner) {

        if (sAppObserveMap.containsKey(owner)) {
            return sAppObserveMap.get(owner);
        }

        AppObserver appObserver = new AppObserver(owner);
        sAppObserveMap.put(owner, appObserver);
        return appObserver;
    }


    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner) {
        // Every created listener gets the same owner, in the order it was added.
        for (Consumer<LifecycleOwner> consumer : mCreateds) {
            consumer.accept(owner);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart(LifecycleOwner owner) {
        for (Consumer<LifecycleOwner> consumer : mStarts) {
            consumer.accept(owner);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(LifecycleOwner owner) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        // Unregisters first, so no later event reaches this observer after the destroy listeners
        // run.
        owner.getLifecycle().removeObserver(this);
        sAppObserveMap.remove(owner);

        mCreateds.clear();
        mStarts.clear();
        for (Consumer<LifecycleOwner> consumer : mDestroys) {
            consumer.accept(owner);
        }
    }

}
