/*
 * Fills an RmcLoginProfileView with its child fragment injector, view-model factory and
 * configuration. injectMembers first sets the child fragment injector through the DaggerFragment
 * injector. It then resolves each remaining Provider and writes the value into the view's fields.
 * Each static inject method sets one field.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RmcLoginProfileView_MembersInjector implements MembersInjector<RmcLoginProfileView> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<RmcLoginVMFactory> vmFactoryProvider;

  private final Provider<ConfigHolder> configProvider;

  public RmcLoginProfileView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RmcLoginVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<RmcLoginProfileView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RmcLoginVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    return new RmcLoginProfileView_MembersInjector(childFragmentInjectorProvider, vmFactoryProvider, configProvider);
  }

  @Override
  public void injectMembers(RmcLoginProfileView instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * These write the fields directly, so the target fields must be visible within this package.
   */
  public static void injectVmFactory(RmcLoginProfileView instance, RmcLoginVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectConfig(RmcLoginProfileView instance, ConfigHolder config) {
    instance.config = config;
  }
}
