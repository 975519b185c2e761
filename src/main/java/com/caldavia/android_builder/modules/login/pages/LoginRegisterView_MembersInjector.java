/*
 * Fills the injected fields of a LoginRegisterView from three providers. injectMembers first sets
 * the child fragment injector through DaggerFragment's own injector, then the view-model factory
 * and the config holder, calling get() on each provider for every injection. The static inject
 * methods assign one field each and can be used without an instance of this class.
 */
package com.caldavia.android_builder.modules.login.pages;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginRegisterView_MembersInjector implements MembersInjector<LoginRegisterView> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<LoginVMFactory> vmFactoryProvider;

  private final Provider<ConfigHolder> configProvider;

  public LoginRegisterView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LoginVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<LoginRegisterView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LoginVMFactory> vmFactoryProvider, Provider<ConfigHolder> configProvider) {
    return new LoginRegisterView_MembersInjector(childFragmentInjectorProvider, vmFactoryProvider, configProvider);
  }

  @Override
  public void injectMembers(LoginRegisterView instance) {
    // Providers are read on every injectMembers call and nothing is cached here, so whether
    // objects are shared is decided by whoever supplies the providers.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Writes the field directly, so vmFactory must be reachable from this package.
   */
  public static void injectVmFactory(LoginRegisterView instance, LoginVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectConfig(LoginRegisterView instance, ConfigHolder config) {
    instance.config = config;
  }
}
