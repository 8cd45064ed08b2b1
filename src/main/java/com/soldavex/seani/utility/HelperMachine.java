/*
 * Static Android helpers for the device and the app. They cover screen and window state, a private
 * preferences file, network address and reachability checks, the app's own version, and finding or
 * launching another package by name. The only shared state is the preferences file name in
 * REG_NAME. saveToReg and ReadFromReg both open that file, so a value saved by one is the value
 * read by the other.
 */
package com.soldavex.seani.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.view.View;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class HelperMachine {
    private static final String REG_NAME = "reg";

    public static void hidePhoneBottomMenu(Activity activity) {
        // IMMERSIVE_STICKY lets a swipe bring the navigation bar back for a moment before it hides
        // again. LAYOUT_HIDE_NAVIGATION lays the content out as if the bar were absent, so the
        // content does not shift when the bar appears.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * Turns the screen on for ten seconds.
     */
    public static void wakeUpAndUnlock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // When the screen is already interactive, or there is no power service, no wake lock is
        // taken.
        if (pm == null || pm.isInteractive()) return;
        PowerManager.WakeLock wl = pm.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "office:bright");
        // The timed acquire releases the lock by itself after 10000 ms, so no explicit release is
        // needed.
        wl.acquire(10000);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void saveToReg(Context context, String key, String value) {
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // ReadFromReg in the same process right afterwards sees the new value.
        context.getSharedPreferences(REG_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String ReadFromReg(Context context, String key, String def) {
        SharedPreferences sp = context.getSharedPreferences(REG_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, def);
    }

    /**
     * The first IPv4 address of this machine that is not a loopback one, or "0.0.0.0".
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and addresses are walked in the order the system lists them, and the
            // first non-loopback IPv4 address wins. Any exception during the walk falls through to
            // the default.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return "0.0.0.0";
    }

    /**
     * Whether the host answers within two seconds; a name that cannot be looked up does not.
     */
    public static boolean Ping(String host) {
        try {
            // The timeout is 2000 ms. A host name that cannot be resolved throws, and the catch
            // turns that into false.
            return InetAddress.getByName(host).isReachable(2000);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The installed version code of this app, 0 when unknown.
     */
    public static int getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean appIsStart(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // This is an exact match on the process name, so a package running in a process whose
            // name adds a suffix to the package name does not match.
            if (info.processName.equals(packageName)) return true;
        }
        return false;
    }

    public static void OpenApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // The intent is null when the package is not installed or has no launcher entry, and then
        // nothing is started.
        if (intent == null) return;
        // NEW_TASK is required when the context passed in is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
