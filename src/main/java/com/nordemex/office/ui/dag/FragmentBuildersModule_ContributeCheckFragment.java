/*
 * Registers an injector factory for CheckPwdByRoom so that a fragment of that class can have its
 * members injected through a subcomponent made for it.
 */
package com.nordemex.office.ui.dag;

import android.support.v4.app.Fragment;

import com.nordemex.office.ui.set.CheckPwdByRoom;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeCheckFragment.CheckPwdByRoomSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeCheckFragment {
  /**
   * Private, so the module is never instantiated.
   */
  private FragmentBuildersModule_ContributeCheckFragment() {}

  /**
   * Puts the subcomponent builder into the fragment injector map under the CheckPwdByRoom class
   * key, where a dispatching injector looks it up by the fragment's class.
   */
  @Binds
  @IntoMap
  @FragmentKey(CheckPwdByRoom.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
    CheckPwdByRoomSubcomponent.Builder builder);

  @Subcomponent
  public interface CheckPwdByRoomSubcomponent extends AndroidInjector<CheckPwdByRoom> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CheckPwdByRoom> {}
  }
}
