/*
 * Wraps one value passed together with a fragment and returns it unchanged from get.
 */
package com.soldavex.seani.comm.ui;

import android.support.v4.app.Fragment;

public class AutoClearedValue<T> {
    private T value;


    public AutoClearedValue(Fragment fragment, T value) {

        fragment.getFragmentManager();
        this.value = value;
    }

    public T get() {
        return value;
    }
}
