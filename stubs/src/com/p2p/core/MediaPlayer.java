// Stand-in for the P2P video SDK's com.p2p.core.MediaPlayer (a device SDK: a plain stand-in): it
// holds the context that P2PHandler.p2pInit gives it.
package com.p2p.core;

import android.content.Context;

public class MediaPlayer {
    public static Context mContext;
}
