/*
 * Fills the injectable fields of an RmcLoginMain fragment from one stored Provider per dependency.
 * injectMembers first hands the child fragment injector to the DaggerFragment injector. It then
 * resolves the config, schedulers, view-model factory and fragment selector and writes each value
 * straight into the fragment's fields. The static inject methods can also set each field on its
 * own.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.config.FragmentSelector;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RmcLoginMain_MembersInjector implements MembersInjector<RmcLoginMain> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConfigHolder> configProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<RmcLoginVMFactory> vmFactoryProvider;

  private final Provider<FragmentSelector> fragmentSelectorProvider;

  public RmcLoginMain_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configProvider, Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<RmcLoginVMFactory> vmFactoryProvider,
      Provider<FragmentSelector> fragmentSelectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.configProvider = configProvider;
    this.schedulersProvider = schedulersProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.fragmentSelectorProvider = fragmentSelectorProvider;
  }

  public static MembersInjector<RmcLoginMain> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configProvider, Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<RmcLoginVMFactory> vmFactoryProvider,
      Provider<FragmentSelector> fragmentSelectorProvider) {
    return new RmcLoginMain_MembersInjector(childFragmentInjectorProvider, configProvider, schedulersProvider, vmFactoryProvider, fragmentSelectorProvider);
  }

  @Override
  public void injectMembers(RmcLoginMain instance) {
    // Each Provider is resolved once per call, so calling injectMembers again on the same fragment
    // overwrites every field with freshly resolved values.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConfig(instance, configProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectFragmentSelector(instance, fragmentSelectorProvider.get());
  }

  /**
   * These are plain field assignments with no null check, so a null argument is stored as it is.
   */
  public static void injectConfig(RmcLoginMain instance, ConfigHolder config) {
    instance.config = config;
  }

  public static void injectSchedulers(RmcLoginMain instance, BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectVmFactory(RmcLoginMain instance, RmcLoginVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectFragmentSelector(RmcLoginMain instance,
      FragmentSelector fragmentSelector) {
    instance.fragmentSelector = fragmentSelector;
  }
}
