/*
 * Fills an RmcLoginRecoverPwdView with configuration, schedulers and a view-model factory after
 * setting the child fragment injector through the DaggerFragment injector. The four Providers are
 * stored at construction, and injectMembers resolves each one once per call. The static inject
 * methods let a single field be set on its own.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RmcLoginRecoverPwdView_MembersInjector implements MembersInjector<RmcLoginRecoverPwdView> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConfigHolder> configProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<RmcLoginVMFactory> vmFactoryProvider;

  /**
   * The parameter order here matches create and the order in which injectMembers applies the
   * values.
   */
  public RmcLoginRecoverPwdView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configProvider, Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<RmcLoginVMFactory> vmFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.configProvider = configProvider;
    this.schedulersProvider = schedulersProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<RmcLoginRecoverPwdView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configProvider, Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<RmcLoginVMFactory> vmFactoryProvider) {
    return new RmcLoginRecoverPwdView_MembersInjector(childFragmentInjectorProvider, configProvider, schedulersProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(RmcLoginRecoverPwdView instance) {
    // The base class's child fragment injector is set before this class's own fields, and each
    // later assignment is independent of the others.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConfig(instance, configProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Each assignment stores whatever is passed, including null, without any check.
   */
  public static void injectConfig(RmcLoginRecoverPwdView instance, ConfigHolder config) {
    instance.config = config;
  }

  public static void injectSchedulers(RmcLoginRecoverPwdView instance,
      BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectVmFactory(RmcLoginRecoverPwdView instance, RmcLoginVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
