/*
 * Does the same registration for RmcLoginProfileView: a fragment-scoped subcomponent using
 * FragmentGenericModule, whose builder goes into the fragment injector map under the view's class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginProfileView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is what lets the binding below take its Builder as a parameter.
 */
@Module(subcomponents = FragmentSelectorModule_RmcLoginProfileView.RmcLoginProfileViewSubcomponent.class)
public abstract class FragmentSelectorModule_RmcLoginProfileView {
  private FragmentSelectorModule_RmcLoginProfileView() {}

  /**
   * Binds the generated builder as the injector factory for RmcLoginProfileView.class; the key
   * must match the fragment's class exactly.
   */
  @Binds
  @IntoMap
  @FragmentKey(RmcLoginProfileView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RmcLoginProfileViewSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface RmcLoginProfileViewSubcomponent extends AndroidInjector<RmcLoginProfileView> {
    /**
     * The inherited builder takes the fragment instance as its seed before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RmcLoginProfileView> {}
  }
}
