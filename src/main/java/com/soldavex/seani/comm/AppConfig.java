/*
 * Holds process-wide settings that init sets: the Application, a ViewModelProvider factory and the
 * design width that AppLifeCycle scales screen density against. init also creates the AppLifeCycle
 * instance, so it must run before AppLifeCycle.getDefault or AppConnection is used; until then the
 * getters return null.
 */
package com.soldavex.seani.comm;

import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Environment;

import org.jetbrains.annotations.Contract;

public class AppConfig {

    private static Application mApplication;
    private static ViewModelProvider.Factory mFactory;
    /**
     * Stays 451 until init replaces it; resetDensity divides the px2dip screen width by it.
     */
    private static float mStandWith = 451;

    @Contract(pure = true)
    public static float getStandWith() {
        return mStandWith;
    }

    @SuppressWarnings("WeakerAccess")
    @Contract(pure = true)
    public static Application getApplication() {
        return mApplication;
    }

    @Contract(pure = true)
    public static ViewModelProvider.Factory getFactory() {
        return mFactory;
    }


    final String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/orhome/";

    String configFile = "com_nordemex_office.json";

    public static void init(Application application, ViewModelProvider.Factory factory, float standWith) {
        mStandWith = standWith;
        mApplication = application;
        mFactory = factory;

        AppLifeCycle.create(application);
    }

}
