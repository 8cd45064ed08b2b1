// Stand-in for the P2P video SDK's com.p2p.core.P2PSpecial.P2PSpecial (a device SDK: a plain
// stand-in): keeps the app's id, token and version that the SDK is started with.
package com.p2p.core.P2PSpecial;

import android.content.Context;

public class P2PSpecial {
    private static final P2PSpecial sInstance = new P2PSpecial();
    String mAppId;
    String mAppToken;
    String mAppVersion;

    public static P2PSpecial getInstance() {
        return sInstance;
    }

    public void init(Context context, String appId, String appToken, String appVersion) {
        mAppId = appId;
        mAppToken = appToken;
        mAppVersion = appVersion;
    }
}
