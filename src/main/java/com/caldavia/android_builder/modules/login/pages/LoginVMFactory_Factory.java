/*
 * Builds LoginVMFactory instances from a login entity, a config holder and a scheduler provider.
 * get() delegates to provideInstance, which pulls a value from each provider and passes them to
 * the constructor; create wraps the providers, and newLoginVMFactory skips providers when the
 * caller already holds the three objects.
 */
package com.caldavia.android_builder.modules.login.pages;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.login.bussiness.MainLoginEntity;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginVMFactory_Factory implements Factory<LoginVMFactory> {
  private final Provider<MainLoginEntity> loginEntityProvider;

  private final Provider<ConfigHolder> configProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public LoginVMFactory_Factory(Provider<MainLoginEntity> loginEntityProvider,
      Provider<ConfigHolder> configProvider, Provider<BaseSchedulerProvider> schedulersProvider) {
    this.loginEntityProvider = loginEntityProvider;
    this.configProvider = configProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LoginVMFactory get() {
    // No caching here: each get() constructs a new LoginVMFactory.
    return provideInstance(loginEntityProvider, configProvider, schedulersProvider);
  }

  public static LoginVMFactory provideInstance(Provider<MainLoginEntity> loginEntityProvider,
      Provider<ConfigHolder> configProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Providers are read in argument order, entity then config then schedulers, matching the
    // constructor's parameter order.
    return new LoginVMFactory(loginEntityProvider.get(), configProvider.get(), schedulersProvider.get());
  }

  public static LoginVMFactory_Factory create(Provider<MainLoginEntity> loginEntityProvider,
      Provider<ConfigHolder> configProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new LoginVMFactory_Factory(loginEntityProvider, configProvider, schedulersProvider);
  }

  public static LoginVMFactory newLoginVMFactory(MainLoginEntity loginEntity,
      ConfigHolder config, BaseSchedulerProvider schedulers) {
    return new LoginVMFactory(loginEntity, config, schedulers);
  }
}
