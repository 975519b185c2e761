/*
 * Registers a subcomponent that injects RmcLoginMain fragments. Its builder is added to the parent
 * component's fragment injector map under RmcLoginMain.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginMain;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_RmcLoginMain.RmcLoginMainSubcomponent.class)
public abstract class FragmentSelectorModule_RmcLoginMain {
  private FragmentSelectorModule_RmcLoginMain() {}

  /**
   * Dagger returns the Builder as the factory, so the method has no body.
   */
  @Binds
  @IntoMap
  @FragmentKey(RmcLoginMain.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RmcLoginMainSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface RmcLoginMainSubcomponent extends AndroidInjector<RmcLoginMain> {
    /**
     * create(fragment) seeds the fragment, then builds a new subcomponent with its own fragment
     * scope.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RmcLoginMain> {}
  }
}
