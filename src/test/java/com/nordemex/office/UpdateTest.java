package com.nordemex.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** Job 14: the update check, once after the start and from the drawer. */
public class UpdateTest extends AppCase {

    @Test
    public void aNewerVersionIsDownloadedAndInstalled() {
        office.setVersion("com.nordemex.office", "2", "http://sv.service.example/download/office.apk");
        toRoom();
        // The install intent has the APK type, and its data path must be a file that exists.
        assertTrue(host.pumpUntil(8000, () -> host.external.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction()))));
        Intent install = host.external.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).findFirst().get();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).exists());
    }

    @Test
    public void aFailedDownloadInstallsNothing() {
        // The download URL points at a .txt file. After 3 s no install intent has been sent.
        office.setVersion("com.nordemex.office", "2", "http://sv.service.example/download/office.txt");
        toRoom();
        host.pump(3000);
        assertTrue(host.external.stream().noneMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));
    }

    @Test
    public void theSameVersionIsQuietAtStartAndSaidFromTheDrawer() {
        toRoom();
        host.pump(2000);
        List<String> atStart = host.newToasts();
        // No toast with 版本 appears at start. The list is printed if the check fails.
        assertFalse(atStart.toString(), atStart.stream().anyMatch(t -> t.contains("版本")));
        host.swipeDrawer();
        host.tap("检查更新");
        // The drawer check names the current version 1.
        assertTrue(host.pumpUntil(8000, () -> host.newToasts().contains("版本号1,已是最新版本")));
        assertTrue(host.external.stream().noneMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));
    }
}
