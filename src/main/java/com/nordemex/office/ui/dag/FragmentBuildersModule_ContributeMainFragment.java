/*
 * Gives FragMain a subcomponent and enters its builder in the map that resolves fragment injectors
 * by class.
 */
package com.nordemex.office.ui.dag;

import android.support.v4.app.Fragment;

import com.nordemex.office.ui.main.FragMain;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeMainFragment.FragMainSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeMainFragment {
  /**
   * Not meant to be created.
   */
  private FragmentBuildersModule_ContributeMainFragment() {}

  /**
   * Keyed by FragMain.class; without this entry, injecting a FragMain would find no factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(FragMain.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
    FragMainSubcomponent.Builder builder);

  /**
   * One instance is created per injected fragment, seeded with that fragment.
   */
  @Subcomponent
  public interface FragMainSubcomponent extends AndroidInjector<FragMain> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FragMain> {}
  }
}
