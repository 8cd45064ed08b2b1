/*
 * Binder returned to local clients, carrying the BaseService that created it so the client can
 * call it directly.
 */
package com.soldavex.seani.comm.service;

import android.os.Binder;

public class BaseBind extends Binder {

    private BaseService mBaseService;

    protected BaseBind(BaseService _service) {
        mBaseService = _service;
    }

    public BaseService getService() {
        return mBaseService;
    }
}
