// The system's download manager as far as Robolectric lacks it: the Uri of a finished download is
// the file it was saved to.
package com.nordemex.stubs;

import android.app.DownloadManager;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

@Implements(DownloadManager.class)
public class ShadowDownloads extends ShadowDownloadManager {

    @Implementation
    protected Uri getUriForDownloadedFile(long id) {
        DownloadManager.Request request = getRequest(id);
        if (request == null) return null;
        ShadowRequest shadow = Shadow.extract(request);
        return shadow.getStatus() == DownloadManager.STATUS_SUCCESSFUL ? shadow.getDestination() : null;
    }
}
