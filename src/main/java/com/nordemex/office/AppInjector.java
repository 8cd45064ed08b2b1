/*
 * Sets up the app's shared services in a fixed order: app config, the local database named
 * office.db, the Raltara injector, and then the Dagger component. The component injects the App
 * itself. Lifecycle callbacks then inject each activity that hosts injected fragments.
 */
package com.nordemex.office;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.raltara.RaltaraInjector;
import com.soldavex.seani.comm.AppConfig;
import com.nordemex.office.dag.DaggerAppComponent;
import com.nordemex.office.sjcl.provide.SjInjector;
import com.nordemex.office.vmodel.factory.ViewModelFactory;

import dagger.android.AndroidInjection;
import dagger.android.support.HasSupportFragmentInjector;

public class AppInjector {

    public static void init(App application) {
        AppConfig.init(application, ViewModelFactory.getDefault(), 733.0F);
        SjInjector.init(application, "office.db");
        RaltaraInjector.init(application);
        // This fills App.dispatchingAndroidInjector, which activityInjector returns.
        DaggerAppComponent.builder().application(application).build().inject(application);
        // An activity that hosts injected fragments is injected as it is created.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities that do not implement HasSupportFragmentInjector are not injected
                // here.
                if (activity instanceof HasSupportFragmentInjector) {
                    AndroidInjection.inject(activity);
                }
            }

            // The interface requires the remaining callbacks; they are left empty.
            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

}
