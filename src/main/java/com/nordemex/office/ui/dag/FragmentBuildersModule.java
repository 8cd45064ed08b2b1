/*
 * Declares which of six fragment types get their own member injectors. Each abstract method only
 * names a fragment class for Dagger's ContributesAndroidInjector; nothing calls these methods at
 * run time.
 */
package com.nordemex.office.ui.dag;

import com.nordemex.office.ui.dev.FragDev;
import com.nordemex.office.ui.login.FragLoginDialog;
import com.nordemex.office.ui.main.FragMain;
import com.nordemex.office.ui.place.FragPlace;
import com.nordemex.office.ui.set.CheckPwdByRoom;
import com.nordemex.office.ui.set.FragRoomDialog;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Installed by ActMain's subcomponent, so these fragment injectors are children of the activity's
 * injector.
 */
@Module
public abstract class FragmentBuildersModule {
    @ContributesAndroidInjector
    abstract FragPlace contributePlaceFragment();

    @ContributesAndroidInjector
    abstract FragMain contributeMainFragment();

    @ContributesAndroidInjector
    abstract FragDev contributeDevFragment();

    @ContributesAndroidInjector
    abstract FragRoomDialog contributeRoomFragment();

    @ContributesAndroidInjector
    abstract CheckPwdByRoom contributeCheckFragment();

    @ContributesAndroidInjector
    abstract FragLoginDialog contributeLoginFragment();
}
