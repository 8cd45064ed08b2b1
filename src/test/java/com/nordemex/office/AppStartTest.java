package com.nordemex.office;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.nordemex.office.ui.main.ActMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsWithNoRoomTitle() {
        ActivityController<ActMain> controller = Robolectric.buildActivity(ActMain.class).setup();
        ActMain act = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = act.findViewById(R.id.txt_title);
        assertEquals("未设置房间", title.getText().toString());
        act.onRequestPermissionsResult(99, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
    }
}
