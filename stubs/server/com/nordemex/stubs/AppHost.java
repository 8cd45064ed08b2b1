// Stand-in for the Android system's part around the app under Robolectric: it starts the app from
// its manifest (the Application, then the launcher activity), starts the activities and services
// the app asks for, finishes the ones that end, answers permission prompts as the person chooses,
// and lets time pass. It also finds views on screen and acts on them as a person would.
package com.nordemex.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordemex.office.R;
import com.nordemex.office.sjcl.ly.bd.AppDatabase;
import com.nordemex.office.sjcl.provide.SjInjector;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import timber.log.Timber;
public class AppHost {
    public static final String PACKAGE = "com.nordemex.office";
    private static final long STEP_MS = 50;

    public final Application app;
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** Intents for other apps (a launcher app, the package installer) that the system was asked to open. */
    public final List<Intent> external = new ArrayList<>();
    private int toastsSeen = 0;
    private int broadcastsSeen = 0;
    private long downloadsDone = -1;
    private final Set<String> running = new LinkedHashSet<>();
    private ShadowActivity.PermissionsRequest answered;
    private Bitmap frameBitmap;

    /** Starts the app as the launcher does. */
    public AppHost() throws ClassNotFoundException {
        app = RuntimeEnvironment.getApplication();
        newProcess();
        installApp("org.example.notes", "记事本");
        installApp("org.example.calculator", "计算器");
        installApp("org.example.calendar", "日历");
        // The music player the voice bridge drives.
        installApp("cn.kuwo.kwmusiccar", "车载音乐");
        // The device's storage card is in.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The doorbell's ring, as the media framework describes it: 0.4 s long.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + PACKAGE + "/" + R.raw.ml1),
                new ShadowMediaPlayer.MediaInfo(400, 0));
        start();
    }

    /** A launcher app installed on the device, as the apps tab finds them. */
    private void installApp(String packageName, String label) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo activity = shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        activity.nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** The system ends a service, as it does when it needs the memory. */
    public void killService(Class<? extends Service> c) {
        ServiceController<? extends Service> sc = services.remove(c);
        if (sc != null) sc.destroy();
        pump(STEP_MS);
    }

    /** The launcher's tap on the app's icon. */
    public void start() throws ClassNotFoundException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        if (launch == null) launch = new Intent(Intent.ACTION_MAIN).setClassName(PACKAGE, PACKAGE + ".ui.main.ActMain");
        launch(launch);
    }

    public Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <S extends Service> S service(Class<S> c) {
        ServiceController<? extends Service> sc = services.get(c);
        return sc == null ? null : (S) sc.get();
    }

    /** Lets the given time pass: the main thread runs, the app's threads and servers go on. */
    public void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            system();
            frame();
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        system();
    }

    /** Waits up to the time given until the condition holds. */
    public boolean pumpUntil(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            pump(STEP_MS);
            if (condition.getAsBoolean()) return true;
        }
        return condition.getAsBoolean();
    }

    /** Draws a frame of each window, which is what moves scrolling and animated views along. */
    private void frame() {
        for (View root : windows()) {
            if (root.getWidth() <= 0 || root.getHeight() <= 0) continue;
            if (frameBitmap == null || frameBitmap.getWidth() < root.getWidth() || frameBitmap.getHeight() < root.getHeight()) {
                frameBitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frameBitmap));
        }
    }

    /** The system's part: starts what was asked for, ends what has finished. */
    private void system() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            // The permission prompt is the system's own screen: answered by answerPermissions.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) continue;
            try {
                launch(intent);
            } catch (ClassNotFoundException e) {
                external.add(intent);
            }
            String other = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
            if (other != null && !other.equals(PACKAGE) && running.add(other)) {
                // The other app's process now runs.
                List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
                processes.add(new ActivityManager.RunningAppProcessInfo(PACKAGE, Process.myPid(), null));
                for (String p : running) processes.add(new ActivityManager.RunningAppProcessInfo(p, 0, null));
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
            }
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            startService(intent);
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = activities.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                activities.remove(i);
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                if (i == activities.size() && i > 0) activities.get(i - 1).resume();
            }
        }
        for (ServiceController<? extends Service> sc : new ArrayList<>(services.values())) {
            if (shadowOf(sc.get()).isStoppedBySelf()) services.values().remove(sc);
        }
        downloads();
        // Permissions granted before are granted again without a prompt.
        String[] asked = pendingPermissions();
        if (asked != null) {
            boolean granted = true;
            for (String p : asked) granted &= app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            if (granted) answerPermissions(true);
        }
    }

    /**
     * The download manager's part: fetches each download the app asked for, saves it where it was
     * to go, and tells the app it is complete.
     */
    private void downloads() {
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloads shadow = Shadow.extract(dm);
        while (shadow.getRequest(downloadsDone + 1) != null) {
            long id = ++downloadsDone;
            ShadowDownloads.ShadowRequest request = Shadow.extract(shadow.getRequest(id));
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
                byte[] body;
                try (InputStream in = c.getInputStream()) {
                    body = in.readAllBytes();
                }
                File file = new File(request.getDestination().getPath());
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), body);
                request.setTotalSize(body.length);
                request.setBytesSoFar(body.length);
                request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (IOException e) {
                request.setStatus(DownloadManager.STATUS_FAILED);
            }
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
    }

    /** Closes every screen of the app, as a person leaving it does; the process stays. */
    public void closeScreens() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = activities.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        activities.clear();
        pump(STEP_MS);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(PACKAGE)) {
            external.add(intent);
            return;
        }
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!activities.isEmpty()) activities.get(activities.size() - 1).pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent);
        activities.add(controller);
        controller.setup();
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> c = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> sc = services.get(c);
            if (sc == null || shadowOf(sc.get()).isStoppedBySelf()) {
                sc = Robolectric.buildService(c, intent).create();
                services.put(c, sc);
            }
            sc.withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            external.add(intent);
        }
    }

    // ---- permissions ----

    /** The permissions the top activity is asking for, or null. */
    public String[] pendingPermissions() {
        Activity a = top();
        if (a == null) return null;
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        return r == null || r == answered ? null : r.requestedPermissions;
    }

    /** Answers the permission prompt as the person chose. */
    public void answerPermissions(boolean allow) {
        Activity a = top();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        if (r == null || r == answered) return;
        answered = r;
        int[] results = new int[r.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) shadowOf(app).grantPermissions(r.requestedPermissions);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        pump(STEP_MS);
    }

    // ---- what is on screen ----

    /** The root views of the windows on screen (the top activity's and those above it), the bottom one first. */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        List<View> covered = new ArrayList<>();
        for (int i = 0; i < activities.size() - 1; i++) covered.add(activities.get(i).get().getWindow().getDecorView());
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View v = wm.getRootView(name);
            if (v != null && v.isShown() && !covered.contains(v)) out.add(v);
        }
        return out;
    }

    /** The texts shown, one line a view, with the ids of the views that have one. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        for (View root : windows()) {
            sb.append("--- ").append(root.getClass().getSimpleName()).append('\n');
            describe(root, sb);
        }
        return sb.toString();
    }

    /** Broadcasts sent since the last call. */
    public List<Intent> newBroadcasts() {
        List<Intent> all = shadowOf(app).getBroadcastIntents();
        List<Intent> out = new ArrayList<>(all.subList(Math.min(broadcastsSeen, all.size()), all.size()));
        broadcastsSeen = all.size();
        return out;
    }

    /** Toasts shown since the last call. */
    public List<String> newToasts() {
        List<String> out = new ArrayList<>();
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            String text = ReflectionHelpers.getField(Shadow.extract(toasts.get(i)), "text");
            out.add(text == null ? "" : text);
        }
        toastsSeen = toasts.size();
        return out;
    }

    /** Shown, and at least partly inside its window (not a page scrolled aside). */
    private static boolean visible(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private void describe(View v, StringBuilder sb) {
        if (!visible(v)) return;
        String text = null;
        if (v instanceof EditText) {
            CharSequence t = ((EditText) v).getText();
            CharSequence hint = ((EditText) v).getHint();
            CharSequence error = ((EditText) v).getError();
            text = "[" + (t.length() > 0 ? t : "(" + (hint == null ? "" : hint) + ")") + "]" + (error == null ? "" : " !" + error);
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) text = t.toString();
        } else if (v instanceof ImageView && idName(v) != null) {
            text = (v.getContentDescription() == null ? "" : "<" + v.getContentDescription() + "> ") + "(" + drawableName((ImageView) v) + ")";
        } else if (v.getContentDescription() != null && v.isClickable()) {
            text = "<" + v.getContentDescription() + ">";
        }
        // The backgrounds the app sets to show a state: on its images and image frames.
        boolean stateful = v instanceof ImageView || v.getClass() == LinearLayout.class;
        String background = idName(v) == null || !stateful ? "" : resourceName(v, v.getBackground());
        if (!background.isEmpty()) text = (text == null ? "" : text + " ") + "[" + background + "]";
        if (text != null && !v.isEnabled()) text += " (停用)";
        if (text != null) {
            String id = idName(v);
            sb.append(id == null ? "" : id + ": ").append(text.replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), sb);
        }
    }

    /** The name of the drawable resource an image shows, if it came from one. */
    public static String drawableName(ImageView v) {
        return resourceName(v, v.getDrawable());
    }

    /** The name of the drawable resource a background shows, if it came from one. */
    public static String backgroundName(View v) {
        return resourceName(v, v.getBackground());
    }

    private static String resourceName(View v, Drawable drawable) {
        if (drawable == null) return "";
        int id = shadowOf(drawable).getCreatedFromResId();
        try {
            return id <= 0 ? "" : v.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }

    private String idName(View v) {
        if (v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The shown view with that id name, text or description, the topmost window first. */
    public View find(String key) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), key);
            if (v != null) return v;
        }
        return null;
    }

    private View find(View v, String key) {
        if (!visible(v)) return null;
        if (key.equals(idName(v))
                || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))
                || (v.getContentDescription() != null && key.contentEquals(v.getContentDescription()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * What a finger on the view reaches: the view itself or its nearest ancestor that takes the
     * click, else the first view of the same list row (or screen part) that does, such as the
     * icon above a label.
     */
    private static View clickable(View v, boolean longClick) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (longClick ? c.isLongClickable() : c.isClickable()) return c;
            View inside = clickableInside(c, longClick);
            if (inside != null) return inside;
            if (c.getParent() instanceof RecyclerView) break;
        }
        return v;
    }

    private static View clickableInside(View v, boolean longClick) {
        if (!(v instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View child = g.getChildAt(i);
            if (!child.isShown()) continue;
            if (longClick ? child.isLongClickable() : child.isClickable()) return child;
            View inside = clickableInside(child, longClick);
            if (inside != null) return inside;
        }
        return null;
    }

    public boolean tap(String key) {
        View v = find(key);
        if (v == null) return false;
        clickable(v, false).performClick();
        pump(STEP_MS);
        return true;
    }

    public boolean longPress(String key) {
        View v = find(key);
        if (v == null) return false;
        clickable(v, true).performLongClick();
        pump(STEP_MS);
        return true;
    }

    public boolean type(String key, String text) {
        View v = find(key);
        if (!(v instanceof EditText)) return false;
        ((EditText) v).setText(text);
        pump(STEP_MS);
        return true;
    }

    /** A swipe from the left edge: opens the drawer of the top screen, if it has one. */
    public boolean swipeDrawer() {
        DrawerLayout drawer = top() == null ? null : top().findViewById(R.id.laydrw);
        if (drawer == null) return false;
        drawer.openDrawer(GravityCompat.START);
        pump(500);
        return true;
    }

    /** The back key: to the topmost dialog when one is open, else to the top activity. */
    public void back() {
        List<View> roots = windows();
        View top = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        Activity a = top();
        if (top != null && a != null && top != a.getWindow().getDecorView()) {
            long now = SystemClock.uptimeMillis();
            top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        } else if (a != null) {
            a.onBackPressed();
        }
        pump(STEP_MS);
    }

    /**
     * Ends the app: every activity and service is destroyed, and, as the process ends, the open
     * database goes with it (Robolectric then tells the Application it terminates).
     */
    public void close() {
        closeScreens();
        for (ServiceController<? extends Service> sc : services.values()) sc.destroy();
        services.clear();
        AppDatabase db = ReflectionHelpers.getStaticField(SjInjector.class, "mDatabase");
        if (db != null) db.close();
        Timber.uprootAll();
    }

    /**
     * A new process holds none of the app's static state. Robolectric keeps the classes loaded
     * from one test to the next, so what an earlier run left there is cleared here.
     */
    private static void newProcess() {
        forget(SjInjector.class, "mDatabase");
        forget(com.nordemex.office.ui.dev.type.Type1.class, "sFragDev");
        forget(com.nordemex.office.ui.dev.type.Type17.class, "sFragDev");
        forget(com.nordemex.office.ui.main.FragMain.class, "mReceiver");
        forget(com.evvevel.andy.bgmlauncher.AiuiReceiver.class, "state");
        forget(com.soldavex.seani.comm.AppConnection.class, "sSerConnectionMap", "sFragConnectionMap");
        forget(com.soldavex.seani.comm.AppObserver.class, "sAppObserveMap");
        forget(com.soldavex.seani.comm.AppLifeCycle.class, "mActivityCreateds", "mServiceCreateds", "sActMap", "sFragmentMap", "sServiceMap");
        forget(com.soldavex.seani.utility.HelperSocket.class, "sSockets");
        forget(com.soldavex.seani.comm.factory.EventBusFactory.class, "INSTANCE");
        forget(com.soldavex.seani.comm.service.ServiceFactory.class, "INSTANCE");
        forget(com.soldavex.seani.comm.dal.remote.AppExecutors.class, "INSTANCE");
        forget(com.soldavex.seani.comm.factory.ReceiverFactory.class, "Receivers", "FragReceivers");
    }

    /** Empties the static maps and lists named, and clears the other static fields. */
    private static void forget(Class<?> c, String... fields) {
        for (String name : fields) {
            Object value = ReflectionHelpers.getStaticField(c, name);
            if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            } else {
                ReflectionHelpers.setStaticField(c, name, null);
            }
        }
    }
}
