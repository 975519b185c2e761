/*
 * Registers NavDrawerMainFragment with dagger-android. The module installs a fragment-scoped
 * subcomponent and binds that subcomponent's builder into the fragment injector map under the
 * fragment's class. A dispatching injector looks the builder up there and injects the fragment
 * with FragmentGenericModule's bindings.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.navDrawerMain.NavDrawerMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Installs the subcomponent for the navigation drawer's main fragment.
 */
@Module(subcomponents = FragmentSelectorModule_NavDrawerMainFragment.NavDrawerMainFragmentSubcomponent.class)
public abstract class FragmentSelectorModule_NavDrawerMainFragment {
  /**
   * Never instantiated; Dagger reads only the annotations and the abstract binding.
   */
  private FragmentSelectorModule_NavDrawerMainFragment() {}

  /**
   * Keyed by NavDrawerMainFragment.class. Only one entry with that key may exist in the
   * graph.
   */
  @Binds
  @IntoMap
  @FragmentKey(NavDrawerMainFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(NavDrawerMainFragmentSubcomponent.Builder builder);

  /**
   * FragmentScoped bindings are shared only within one subcomponent, and one is built for each
   * injected fragment.
   */
  @Subcomponent(modules = FragmentGenericModule.class)
  @FragmentScoped
  public interface NavDrawerMainFragmentSubcomponent extends AndroidInjector<NavDrawerMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NavDrawerMainFragment> {}
  }
}
