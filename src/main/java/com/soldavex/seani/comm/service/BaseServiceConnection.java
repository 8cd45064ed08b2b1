/*
 * Connects a client to a locally bound BaseService. When the binder is a BaseBind, it unwraps the
 * service, runs the onStart hook and then notifies whichever receiver was given: an
 * IConnectedListener with the service, or an IWorkerPost with WorkerState.create(0, arg). Other
 * binder types, such as a Messenger binder, are ignored.
 */
package com.soldavex.seani.comm.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.soldavex.seani.comm.worker.IWorkerPost;
import com.soldavex.seani.comm.worker.WorkerState;

public class BaseServiceConnection<S extends BaseService> implements ServiceConnection {
    private IConnectedListener<S> mConnectedListener;
    private S mBaseService;
    private IWorkerPost mServicePost;
    private Object mArg;
    private int[] mFlags;


    public BaseServiceConnection(IConnectedListener<S> _l) {
        mConnectedListener = _l;
    }

    public BaseServiceConnection(IWorkerPost _servicePost, Object arg, int... flags) {
        mServicePost = _servicePost;
        mArg = arg;
        mFlags = flags;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder _b) {
        if (_b instanceof BaseBind) {
            // The cast is unchecked, so S must match the real class of the bound service.
            mBaseService = (S) ((BaseBind) _b).getService();
            onStart();
            // Tells whoever made this connection that the service is ready.
            if (mConnectedListener != null) mConnectedListener.onConnected(mBaseService);
            if (mServicePost != null) mServicePost.onPost(WorkerState.create(0, mArg));
        }
    }

    /**
     * Subclasses can override this; it runs before any listener or post is notified.
     */
    public void onStart() {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
