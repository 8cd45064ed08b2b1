/*
 * Registers FragPlace with the fragment injector map by way of a subcomponent whose builder acts
 * as its factory.
 */
package com.nordemex.office.ui.dag;

import android.support.v4.app.Fragment;

import com.nordemex.office.ui.place.FragPlace;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributePlaceFragment.FragPlaceSubcomponent.class)
public abstract class FragmentBuildersModule_ContributePlaceFragment {
  /**
   * Prevents instances.
   */
  private FragmentBuildersModule_ContributePlaceFragment() {}

  /**
   * Map entry key is FragPlace.class; the value is the subcomponent builder, used as the
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(FragPlace.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
    FragPlaceSubcomponent.Builder builder);

  /**
   * Built per fragment, it injects the FragPlace it was seeded with.
   */
  @Subcomponent
  public interface FragPlaceSubcomponent extends AndroidInjector<FragPlace> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FragPlace> {}
  }
}
