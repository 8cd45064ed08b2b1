package com.cydara.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class HttpUtils {
    /**
     * "zh" on a Chinese system, "en" otherwise.
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale != null && "zh".equals(locale.getLanguage()) ? "zh" : "en";
    }

    /**
     * The app's version name packed a byte a part: "6.30.0.1" gives (6 << 24 | 30 << 16 | 0 << 8 | 1)
     * as a decimal string. Parts that are not numbers count as 0.
     */
    public static String getBitProcessingVersion(Context context) {
        String name;
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            name = null;
        }
        long value = 0;
        String[] parts = name == null ? new String[0] : name.split("\\.");
        for (int i = 0; i < 4; i++) {
            int part = 0;
            if (i < parts.length) {
                try {
                    part = Integer.parseInt(parts[i].trim()) & 0xFF;
                } catch (NumberFormatException ignore) {
                    part = 0;
                }
            }
            value = (value << 8) | part;
        }
        return String.valueOf(value);
    }
}
