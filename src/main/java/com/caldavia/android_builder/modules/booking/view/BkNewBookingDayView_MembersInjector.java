/*
 * Fills the injectable fields of a BkNewBookingDayView fragment from three Dagger providers. A
 * caller builds the injector through create or the constructor, then calls injectMembers on each
 * fragment instance. Every injectMembers call asks each provider for a value again, so whether
 * fragments share an object depends on how that provider is scoped. The order is the child
 * fragment injector, then vmFactory, then config.
 */
package com.caldavia.android_builder.modules.booking.view;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BkNewBookingDayView_MembersInjector implements MembersInjector<BkNewBookingDayView> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<BKMainVMFactory> vmFactoryProvider;

  private final Provider<ConfigHolder> configProvider;

  public BkNewBookingDayView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BKMainVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<BkNewBookingDayView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BKMainVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    return new BkNewBookingDayView_MembersInjector(childFragmentInjectorProvider, vmFactoryProvider, configProvider);
  }

  @Override
  public void injectMembers(BkNewBookingDayView instance) {
    // The inherited child fragment injector is set by Dagger's support helper, while the two
    // fields declared on this fragment type go through the static methods below.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Assigns the field directly, so vmFactory must be visible within this package. A null argument
   * is stored as it is. Other code can call this method on its own to set just this one field.
   */
  public static void injectVmFactory(BkNewBookingDayView instance, BKMainVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectConfig(BkNewBookingDayView instance, ConfigHolder config) {
    instance.config = config;
  }
}
