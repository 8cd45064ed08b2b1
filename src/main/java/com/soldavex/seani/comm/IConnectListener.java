/*
 * A callback interface whose onConnected receives a LifecycleOwner subtype.
 */
package com.soldavex.seani.comm;

import android.arch.lifecycle.LifecycleOwner;

public interface IConnectListener<T extends LifecycleOwner> {
    void onConnected(T from);
}
