/*
 * Dagger component that builds the app-wide singleton graph from the Android injection modules and
 * two feature modules, then injects App.
 */
package com.nordemex.office.dag;

import android.app.Application;

import com.nordemex.office.App;
import com.nordemex.office.sjcl.dag.SJDaModule;
import com.nordemex.office.ui.dag.LoginActModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidInjectionModule.class, AndroidSupportInjectionModule.class,
        SJDaModule.class,
        LoginActModule.class
})
public interface AppComponent {

    @Component.Builder
    interface Builder {
        /**
         * Puts the given Application into the graph, and must be called before build(), which
         * otherwise throws.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    void inject(App app);

}
