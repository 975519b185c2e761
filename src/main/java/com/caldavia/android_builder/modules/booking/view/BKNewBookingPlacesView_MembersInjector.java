/*
 * Fills the injectable fields of BKNewBookingPlacesView after the fragment exists: the child
 * fragment injector, the config holder and the view-model factory. injectMembers writes them in a
 * fixed order by direct field assignment. That requires those fields to be non-private and visible
 * from this package. The static inject helpers let each field be set on its own.
 */
package com.caldavia.android_builder.modules.booking.view;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BKNewBookingPlacesView_MembersInjector implements MembersInjector<BKNewBookingPlacesView> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConfigHolder> configProvider;

  private final Provider<BKMainVMFactory> vmFactoryProvider;

  public BKNewBookingPlacesView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configProvider, Provider<BKMainVMFactory> vmFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.configProvider = configProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<BKNewBookingPlacesView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configProvider, Provider<BKMainVMFactory> vmFactoryProvider) {
    return new BKNewBookingPlacesView_MembersInjector(childFragmentInjectorProvider, configProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(BKNewBookingPlacesView instance) {
    // The child fragment injector is set first, through the base fragment's injector helper,
    // before this class's own fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConfig(instance, configProvider.get());
    // Every injectMembers call draws a fresh value from each provider, so injecting the same view
    // twice may assign a different factory.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Plain field writes with no null check, so passing null leaves the field null.
   */
  public static void injectConfig(BKNewBookingPlacesView instance, ConfigHolder config) {
    instance.config = config;
  }

  public static void injectVmFactory(BKNewBookingPlacesView instance, BKMainVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
