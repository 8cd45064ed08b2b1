/*
 * Maps ActMain to a subcomponent that also installs FragmentBuildersModule, so the fragment
 * injector map sits inside the activity's scope.
 */
package com.nordemex.office.ui.dag;

import android.app.Activity;

import com.nordemex.office.ui.main.ActMain;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginActModule_ContributeMainActivity.ActMainSubcomponent.class)
public abstract class LoginActModule_ContributeMainActivity {
  /**
   * Never instantiated.
   */
  private LoginActModule_ContributeMainActivity() {}

  /**
   * Keyed by the platform Activity class key, ActivityKey(ActMain.class).
   */
  @Binds
  @IntoMap
  @ActivityKey(ActMain.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    ActMainSubcomponent.Builder builder);

  /**
   * Installing FragmentBuildersModule here makes fragment injectors children of ActMain's, able to
   * use its bindings.
   */
  @Subcomponent(
    modules = FragmentBuildersModule.class
  )
  public interface ActMainSubcomponent extends AndroidInjector<ActMain> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActMain> {}
  }
}
