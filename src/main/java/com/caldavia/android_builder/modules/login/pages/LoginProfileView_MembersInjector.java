/*
 * Fills the injected fields of the profile fragment from three Dagger providers held by the
 * injector. injectMembers() resolves each provider once and assigns the child fragment injector
 * through the DaggerFragment base injector, then the view-model factory, then the config holder.
 * The static injectVmFactory and injectConfig write the fragment's fields directly, so they can
 * also be used without a provider, for example when building the fragment by hand.
 */
package com.caldavia.android_builder.modules.login.pages;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginProfileView_MembersInjector implements MembersInjector<LoginProfileView> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<LoginVMFactory> vmFactoryProvider;

  private final Provider<ConfigHolder> configProvider;

  public LoginProfileView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LoginVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<LoginProfileView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LoginVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    return new LoginProfileView_MembersInjector(childFragmentInjectorProvider, vmFactoryProvider, configProvider);
  }

  @Override
  public void injectMembers(LoginProfileView instance) {
    // The inherited child-fragment injector is set before this class's own fields, in the same
    // order as on the other login pages.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectVmFactory(LoginProfileView instance, LoginVMFactory vmFactory) {
    // The value is assigned unchecked, so a null factory is stored as is.
    instance.vmFactory = vmFactory;
  }

  public static void injectConfig(LoginProfileView instance, ConfigHolder config) {
    // Plain assignment; the config field on the fragment must stay visible to this package.
    instance.config = config;
  }
}
