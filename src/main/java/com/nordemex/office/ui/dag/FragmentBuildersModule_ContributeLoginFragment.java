/*
 * Supplies the injector for FragLoginDialog, which is a child of the enclosing activity's
 * component and so can use that component's bindings.
 */
package com.nordemex.office.ui.dag;

import android.support.v4.app.Fragment;

import com.nordemex.office.ui.login.FragLoginDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeLoginFragment.FragLoginDialogSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeLoginFragment {
  /**
   * Private constructor; the class is only a module holder.
   */
  private FragmentBuildersModule_ContributeLoginFragment() {}

  /**
   * Binding the builder under the FragLoginDialog key makes it the factory chosen whenever a
   * fragment of that exact class asks to be injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(FragLoginDialog.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
    FragLoginDialogSubcomponent.Builder builder);

  @Subcomponent
  public interface FragLoginDialogSubcomponent extends AndroidInjector<FragLoginDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FragLoginDialog> {}
  }
}
