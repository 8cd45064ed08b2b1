/*
 * Turns a View click into a call on a shared Listener and passes along the source id fixed at
 * construction, so that one listener can tell which of several views was clicked.
 */
package com.soldavex.seani.haicycle.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    // listener source
    final OnClickListener.Listener mListener;
    // listener source handler id
        final int mSourceId;
    public OnClickListener(OnClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        public abstract void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
