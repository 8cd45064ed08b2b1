// Stand-in for the P2P video SDK's com.p2p.core.BaseMonitorActivity (a device SDK: a plain
// stand-in): the screen base class that hosts the P2PView, mutes the talk channel and takes
// snapshots.
package com.p2p.core;

import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class BaseMonitorActivity extends FragmentActivity {
    protected P2PView pView;
    private boolean mMute = true;

    public void initP2PView(int type, int layoutType) {
        if (pView != null) pView.setTag(type);
    }

    /**
     * Writes the snapshot to the path set with P2PHandler.setScreenShotpath.
     */
    public void captureScreen(int index) {
        String path = P2PHandler.getInstance().getScreenShotPath();
        boolean ok = false;
        if (path != null) {
            File file = new File(path);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
                ok = true;
            } catch (IOException e) {
                ok = false;
            }
        }
        onCaptureScreenResult(ok, index);
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public abstract int getActivityInfo_2();

    protected abstract void onCaptureScreenResult(boolean isSuccess, int localIndex);

    protected abstract void onExit();

    protected abstract void onGoBack();

    protected abstract void onGoFront();

    protected abstract void onP2PViewFilling();

    protected abstract void onP2PViewSingleTap();

    protected abstract void onVideoPTS(long pts);

    protected abstract void turnCamera();
}
