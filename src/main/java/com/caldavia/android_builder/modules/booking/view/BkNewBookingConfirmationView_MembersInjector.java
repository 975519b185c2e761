/*
 * Supplies BkNewBookingConfirmationView with its child fragment injector, the view-model factory
 * and the config holder. injectMembers resolves the three providers in that order and writes each
 * into the fragment's field. A failure in a later provider therefore leaves the earlier fields
 * already set. The static setters assign a single field directly.
 */
package com.caldavia.android_builder.modules.booking.view;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BkNewBookingConfirmationView_MembersInjector implements MembersInjector<BkNewBookingConfirmationView> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<BKMainVMFactory> vmFactoryProvider;

  private final Provider<ConfigHolder> configProvider;

  public BkNewBookingConfirmationView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BKMainVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<BkNewBookingConfirmationView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BKMainVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    return new BkNewBookingConfirmationView_MembersInjector(childFragmentInjectorProvider, vmFactoryProvider, configProvider);
  }

  @Override
  public void injectMembers(BkNewBookingConfirmationView instance) {
    // The base fragment's state comes first, and the screen's own fields follow.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Accepts any factory instance passed in, including one not produced by the provider.
   */
  public static void injectVmFactory(BkNewBookingConfirmationView instance, BKMainVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectConfig(BkNewBookingConfirmationView instance, ConfigHolder config) {
    instance.config = config;
  }
}
