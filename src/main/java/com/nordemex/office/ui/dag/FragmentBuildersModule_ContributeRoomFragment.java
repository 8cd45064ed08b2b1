/*
 * Maps FragRoomDialog to its own subcomponent builder so that fragments of this class can be
 * member-injected within the hosting activity's component.
 */
package com.nordemex.office.ui.dag;

import android.support.v4.app.Fragment;

import com.nordemex.office.ui.set.FragRoomDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeRoomFragment.FragRoomDialogSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeRoomFragment {
  /**
   * Never instantiated.
   */
  private FragmentBuildersModule_ContributeRoomFragment() {}

  /**
   * FragRoomDialog.class keys this factory; lookup uses the fragment's exact runtime class.
   */
  @Binds
  @IntoMap
  @FragmentKey(FragRoomDialog.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
    FragRoomDialogSubcomponent.Builder builder);

  /**
   * Injects a single seeded FragRoomDialog and inherits bindings from its parent component.
   */
  @Subcomponent
  public interface FragRoomDialogSubcomponent extends AndroidInjector<FragRoomDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FragRoomDialog> {}
  }
}
