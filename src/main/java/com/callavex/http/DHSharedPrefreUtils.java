package com.callavex.http;

import android.content.Context;

/**
 * The DH cloud client's stored settings: the app version and address it reports, and the session
 * of the logged-in user.
 */
public class DHSharedPrefreUtils {
    private static final String FILE = "dh_http";
    private static final DHSharedPrefreUtils INSTANCE = new DHSharedPrefreUtils();

    public static DHSharedPrefreUtils getInstance() {
        return INSTANCE;
    }

    /**
     * "" when nothing is stored.
     */
    public String getStringData(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }

    public boolean getBooleanData(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
