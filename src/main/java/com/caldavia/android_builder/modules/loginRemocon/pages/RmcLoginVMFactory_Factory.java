/*
 * Supplies RmcLoginVMFactory instances to Dagger from providers of the login entity, the config
 * holder and the scheduler provider. get delegates to provideInstance, which resolves each
 * provider once per call and passes the values to the constructor in the order entity, config,
 * schedulers. Each get() therefore builds a new factory. newRmcLoginVMFactory does the same
 * construction for callers that already hold the three values, and create is equivalent to the
 * constructor.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcMainLoginEntity;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RmcLoginVMFactory_Factory implements Factory<RmcLoginVMFactory> {
  private final Provider<RmcMainLoginEntity> loginEntityProvider;

  private final Provider<ConfigHolder> configProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public RmcLoginVMFactory_Factory(Provider<RmcMainLoginEntity> loginEntityProvider,
      Provider<ConfigHolder> configProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.loginEntityProvider = loginEntityProvider;
    this.configProvider = configProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RmcLoginVMFactory get() {
    // Routed through the static method so construction lives in one place for both the instance
    // path and static callers.
    return provideInstance(loginEntityProvider, configProvider, schedulersProvider);
  }

  public static RmcLoginVMFactory provideInstance(
      Provider<RmcMainLoginEntity> loginEntityProvider, Provider<ConfigHolder> configProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Providers are called in argument order. If any of them throws, no factory is built.
    return new RmcLoginVMFactory(loginEntityProvider.get(), configProvider.get(), schedulersProvider.get());
  }

  public static RmcLoginVMFactory_Factory create(Provider<RmcMainLoginEntity> loginEntityProvider,
      Provider<ConfigHolder> configProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new RmcLoginVMFactory_Factory(loginEntityProvider, configProvider, schedulersProvider);
  }

  public static RmcLoginVMFactory newRmcLoginVMFactory(RmcMainLoginEntity loginEntity,
      ConfigHolder configHolder, BaseSchedulerProvider schedulers) {
    return new RmcLoginVMFactory(loginEntity, configHolder, schedulers);
  }
}
