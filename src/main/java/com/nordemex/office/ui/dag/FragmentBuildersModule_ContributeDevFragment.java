/*
 * Lets FragDev fragments be member-injected by mapping their class to a dedicated subcomponent
 * builder.
 */
package com.nordemex.office.ui.dag;

import android.support.v4.app.Fragment;

import com.nordemex.office.ui.dev.FragDev;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeDevFragment.FragDevSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeDevFragment {
  /**
   * Blocks instantiation; Dagger uses only the annotations.
   */
  private FragmentBuildersModule_ContributeDevFragment() {}

  /**
   * The FragmentKey class is the map key; a fragment whose class is not exactly FragDev does not
   * match this entry.
   */
  @Binds
  @IntoMap
  @FragmentKey(FragDev.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
    FragDevSubcomponent.Builder builder);

  /**
   * Each built instance is seeded with one FragDev and injects only it.
   */
  @Subcomponent
  public interface FragDevSubcomponent extends AndroidInjector<FragDev> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FragDev> {}
  }
}
