package com.raltara;

import com.p2p.core.P2PInterface.ISetting;

import timber.log.Timber;

/**
 * Setting answers of the P2P link. The doorbell only calls and watches, so an answer is only
 * logged.
 */
public class SettingListener implements ISetting {

    @Override
    public void vRetDeviceNotSupport(String deviceId) {
        Timber.w("门铃不支持该设置:" + deviceId);
    }
}
