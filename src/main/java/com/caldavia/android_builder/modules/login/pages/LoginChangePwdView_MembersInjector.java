/*
 * Fills the injected fields of a LoginChangePwdView fragment from three Dagger providers held by
 * the injector. injectMembers() first sets the child fragment injector through the DaggerFragment
 * base-class injector, then the view-model factory, then the config holder. Each provider is asked
 * once per injection. The static injectVmFactory and injectConfig write the fragment's fields
 * directly, so a caller can set either field on its own.
 */
package com.caldavia.android_builder.modules.login.pages;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginChangePwdView_MembersInjector implements MembersInjector<LoginChangePwdView> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<LoginVMFactory> vmFactoryProvider;

  private final Provider<ConfigHolder> configProvider;

  public LoginChangePwdView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LoginVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<LoginChangePwdView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LoginVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    return new LoginChangePwdView_MembersInjector(childFragmentInjectorProvider, vmFactoryProvider, configProvider);
  }

  @Override
  public void injectMembers(LoginChangePwdView instance) {
    // The base-class field is set first, so the inherited part of the fragment is ready before
    // this class's own fields are assigned.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectVmFactory(LoginChangePwdView instance, LoginVMFactory vmFactory) {
    // The value is assigned with no null check, so a null factory is stored as is.
    instance.vmFactory = vmFactory;
  }

  public static void injectConfig(LoginChangePwdView instance, ConfigHolder config) {
    instance.config = config;
  }
}
