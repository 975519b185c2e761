/*
 * Assembles an RmcMainLoginRepo from a CaldaviaService and a BaseSchedulerProvider. The factory
 * instance holds both Providers and resolves them on every get(). The static helpers build the
 * repository either from Providers or from objects that are already resolved.
 */
package com.caldavia.android_builder.modules.loginRemocon.data;

import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.retrofitHttp.CaldaviaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RmcMainLoginRepo_Factory implements Factory<RmcMainLoginRepo> {
  private final Provider<CaldaviaService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public RmcMainLoginRepo_Factory(Provider<CaldaviaService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RmcMainLoginRepo get() {
    return provideInstance(serviceProvider, schedulersProvider);
  }

  /**
   * Resolves the service Provider before the schedulers Provider and passes both to the
   * constructor in that order. No instance is kept, so each call yields a new repository.
   */
  public static RmcMainLoginRepo provideInstance(Provider<CaldaviaService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new RmcMainLoginRepo(serviceProvider.get(), schedulersProvider.get());
  }

  public static RmcMainLoginRepo_Factory create(Provider<CaldaviaService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new RmcMainLoginRepo_Factory(serviceProvider, schedulersProvider);
  }

  public static RmcMainLoginRepo newRmcMainLoginRepo(CaldaviaService service,
      BaseSchedulerProvider schedulers) {
    return new RmcMainLoginRepo(service, schedulers);
  }
}
