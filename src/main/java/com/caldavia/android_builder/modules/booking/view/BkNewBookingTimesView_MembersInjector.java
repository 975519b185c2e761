/*
 * Fills the injectable fields of a BkNewBookingTimesView fragment from three Dagger providers. A
 * caller obtains the injector from create or the constructor and calls injectMembers for each
 * fragment instance. Every call asks each provider for a value again, so whether fragments share
 * an object depends on provider scoping. The child fragment injector is set first through Dagger's
 * support helper, then vmFactory, then config.
 */
package com.caldavia.android_builder.modules.booking.view;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BkNewBookingTimesView_MembersInjector implements MembersInjector<BkNewBookingTimesView> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<BKMainVMFactory> vmFactoryProvider;

  private final Provider<ConfigHolder> configProvider;

  public BkNewBookingTimesView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BKMainVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<BkNewBookingTimesView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BKMainVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    return new BkNewBookingTimesView_MembersInjector(childFragmentInjectorProvider, vmFactoryProvider, configProvider);
  }

  @Override
  public void injectMembers(BkNewBookingTimesView instance) {
    // The inherited child fragment injector is set through Dagger's helper, and the fragment's own
    // fields are set through the static methods below.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Assigns the field directly, so vmFactory must be visible within this package. A null argument
   * is stored unchanged.
   */
  public static void injectVmFactory(BkNewBookingTimesView instance, BKMainVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  /**
   * Can be called on its own to inject only config.
   */
  public static void injectConfig(BkNewBookingTimesView instance, ConfigHolder config) {
    instance.config = config;
  }
}
