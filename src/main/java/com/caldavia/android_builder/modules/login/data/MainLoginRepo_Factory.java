/*
 * Builds MainLoginRepo objects from an HTTP service and a scheduler provider, both reached through
 * Dagger providers that the factory holds. Unlike a stateless factory, create() returns a new
 * factory on each call, because every factory keeps its own provider references. get() and
 * provideInstance() resolve both providers and call the repo constructor, while newMainLoginRepo()
 * takes values that are already resolved.
 */
package com.caldavia.android_builder.modules.login.data;

import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.retrofitHttp.CaldaviaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainLoginRepo_Factory implements Factory<MainLoginRepo> {
  private final Provider<CaldaviaService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public MainLoginRepo_Factory(Provider<CaldaviaService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MainLoginRepo get() {
    return provideInstance(serviceProvider, schedulersProvider);
  }

  public static MainLoginRepo provideInstance(Provider<CaldaviaService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // The service is resolved before the schedulers, matching the constructor's argument order, so
    // a failure in the service provider means the scheduler provider is never asked.
    return new MainLoginRepo(serviceProvider.get(), schedulersProvider.get());
  }

  public static MainLoginRepo_Factory create(Provider<CaldaviaService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new MainLoginRepo_Factory(serviceProvider, schedulersProvider);
  }

  public static MainLoginRepo newMainLoginRepo(CaldaviaService service,
      BaseSchedulerProvider schedulers) {
    return new MainLoginRepo(service, schedulers);
  }
}
