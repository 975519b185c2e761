/*
 * Fills the injectable fields of a BkNewBookingDoneView fragment from three Dagger providers.
 * injectMembers asks each provider for a value on every call, so shared or fresh objects depend on
 * how each provider is scoped. It sets the child fragment injector first, then config, then
 * vmFactory. This order differs from the other booking view injectors here, which set vmFactory
 * before config.
 */
package com.caldavia.android_builder.modules.booking.view;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BkNewBookingDoneView_MembersInjector implements MembersInjector<BkNewBookingDoneView> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConfigHolder> configProvider;

  private final Provider<BKMainVMFactory> vmFactoryProvider;

  public BkNewBookingDoneView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configProvider, Provider<BKMainVMFactory> vmFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.configProvider = configProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<BkNewBookingDoneView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configProvider, Provider<BKMainVMFactory> vmFactoryProvider) {
    return new BkNewBookingDoneView_MembersInjector(childFragmentInjectorProvider, configProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(BkNewBookingDoneView instance) {
    // The inherited child fragment injector is set through Dagger's support helper, and the
    // fragment's own fields are set through the static methods below.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConfig(instance, configProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so config must be visible within this package. A null value is
   * stored without any check.
   */
  public static void injectConfig(BkNewBookingDoneView instance, ConfigHolder config) {
    instance.config = config;
  }

  /**
   * Can also be called on its own to set only vmFactory on a fragment.
   */
  public static void injectVmFactory(BkNewBookingDoneView instance, BKMainVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
