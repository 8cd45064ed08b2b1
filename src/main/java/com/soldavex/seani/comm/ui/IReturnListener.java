/*
 * Receives the data that a fragment or dialog hands back, together with that sender.
 */
package com.soldavex.seani.comm.ui;

public interface IReturnListener {
    void onReturn(IFrag self, Object data);
}
