/*
 * Fills the injected fields of the recover-password fragment from three Dagger providers held by
 * the injector. injectMembers() asks each provider once and assigns the child fragment injector
 * through the DaggerFragment base injector, then the config holder, then the view-model factory.
 * The static setters write the fragment's fields directly, so a caller can assign either value
 * without a provider.
 */
package com.caldavia.android_builder.modules.login.pages;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginRecoverPwdView_MembersInjector implements MembersInjector<LoginRecoverPwdView> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConfigHolder> configProvider;

  private final Provider<LoginVMFactory> vmFactoryProvider;

  public LoginRecoverPwdView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configProvider, Provider<LoginVMFactory> vmFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.configProvider = configProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<LoginRecoverPwdView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configProvider, Provider<LoginVMFactory> vmFactoryProvider) {
    return new LoginRecoverPwdView_MembersInjector(childFragmentInjectorProvider, configProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(LoginRecoverPwdView instance) {
    // The base-class field goes first so the inherited part of the fragment is ready before its
    // own fields are set.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConfig(instance, configProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectConfig(LoginRecoverPwdView instance, ConfigHolder config) {
    // The config is assigned with no null check, so a null value is stored as is.
    instance.config = config;
  }

  public static void injectVmFactory(LoginRecoverPwdView instance, LoginVMFactory vmFactory) {
    // Plain field write; the vmFactory field must stay visible to this package for this call to
    // compile.
    instance.vmFactory = vmFactory;
  }
}
