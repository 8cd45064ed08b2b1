// Stand-in for the P2P video SDK's com.p2p.core.P2PView (a device SDK: a plain stand-in): the
// view the video would be drawn in; here it only shows that the stream has started.
package com.p2p.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class P2PView extends View {
    public static int type;
    public static int scale;

    public P2PView(Context context) {
        super(context);
    }

    public P2PView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts showing the stream.
     */
    public void sendStartBrod() {
        post(() -> setBackgroundColor(Color.DKGRAY));
    }
}
