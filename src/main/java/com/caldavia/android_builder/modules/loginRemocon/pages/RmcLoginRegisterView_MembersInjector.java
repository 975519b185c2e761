/*
 * Fills the injectable fields of an RmcLoginRegisterView fragment from four Dagger providers.
 * injectMembers calls get() on every provider each time it runs and writes the results into the
 * instance in a fixed order: first the child fragment injector inherited from DaggerFragment, then
 * the view-model factory, the config holder and the fragment selector. Each static inject method
 * sets exactly one field, so callers that already hold a value can use it without building this
 * class. create does the same as the constructor.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.config.FragmentSelector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RmcLoginRegisterView_MembersInjector
    implements MembersInjector<RmcLoginRegisterView> {
  /**
   * The four providers are stored unresolved; nothing is fetched until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<RmcLoginVMFactory> vmFactoryProvider;

  private final Provider<ConfigHolder> configProvider;

  private final Provider<FragmentSelector> fragmentSelectorProvider;

  public RmcLoginRegisterView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RmcLoginVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider,
      Provider<FragmentSelector> fragmentSelectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.configProvider = configProvider;
    this.fragmentSelectorProvider = fragmentSelectorProvider;
  }

  public static MembersInjector<RmcLoginRegisterView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RmcLoginVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider,
      Provider<FragmentSelector> fragmentSelectorProvider) {
    return new RmcLoginRegisterView_MembersInjector(childFragmentInjectorProvider, vmFactoryProvider, configProvider, fragmentSelectorProvider);
  }

  @Override
  public void injectMembers(RmcLoginRegisterView instance) {
    // The inherited DaggerFragment field is set first through its own injector, then the view's
    // declared fields in the same order as the constructor parameters.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectConfig(instance, configProvider.get());
    injectFragmentSelector(instance, fragmentSelectorProvider.get());
  }

  public static void injectVmFactory(RmcLoginRegisterView instance, RmcLoginVMFactory vmFactory) {
    // Writes the field directly, so vmFactory, config and fragmentSelector in RmcLoginRegisterView
    // must be non-private and visible from this package.
    instance.vmFactory = vmFactory;
  }

  public static void injectConfig(RmcLoginRegisterView instance, ConfigHolder config) {
    instance.config = config;
  }

  public static void injectFragmentSelector(RmcLoginRegisterView instance,
      FragmentSelector fragmentSelector) {
    instance.fragmentSelector = fragmentSelector;
  }
}
