/*
 * Sets the injected fields of the main login fragment from three Dagger providers kept by the
 * injector. injectMembers() resolves each provider once and assigns the child fragment injector,
 * the config holder and the view-model factory in that order. The base injector sets the first of
 * these. The public static setters let a caller assign the config or the factory directly, without
 * going through the providers.
 */
package com.caldavia.android_builder.modules.login.pages;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginMain_MembersInjector implements MembersInjector<LoginMain> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConfigHolder> configProvider;

  private final Provider<LoginVMFactory> vmFactoryProvider;

  public LoginMain_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configProvider, Provider<LoginVMFactory> vmFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.configProvider = configProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<LoginMain> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configProvider, Provider<LoginVMFactory> vmFactoryProvider) {
    return new LoginMain_MembersInjector(childFragmentInjectorProvider, configProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(LoginMain instance) {
    // This sets the field that DaggerFragment uses to inject child fragments, and it runs before
    // this class's own fields are assigned.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConfig(instance, configProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectConfig(LoginMain instance, ConfigHolder config) {
    // Plain field writes, so the fields on the fragment must stay visible to this package.
    instance.config = config;
  }

  public static void injectVmFactory(LoginMain instance, LoginVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
