package com.cydara.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The HTTP layer's stored settings: the app's id and token, the session, and the debug mode.
 */
public class SharedPrefreUtils {
    private static final String FILE = "cydara_http";
    private static final SharedPrefreUtils INSTANCE = new SharedPrefreUtils();

    public static SharedPrefreUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getHttpMode(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * A null value removes the setting.
     */
    public void putHttpMode(Context context, String key, String value) {
        if (value == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, value).apply();
        }
    }

    /**
     * "" when nothing is stored.
     */
    public String getStringData(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
