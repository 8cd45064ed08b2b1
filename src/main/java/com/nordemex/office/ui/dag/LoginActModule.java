/*
 * Makes ActMain injectable and installs FragmentBuildersModule in its subcomponent.
 */
package com.nordemex.office.ui.dag;

import com.nordemex.office.ui.main.ActMain;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LoginActModule {
    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    abstract ActMain contributeMainActivity();

}
