/*
 * Creates BkRepository instances from a CaldaviaService and a BaseSchedulerProvider. get()
 * resolves both providers on every call and hands them to a new repository. The scheduler
 * dependency here is the BaseSchedulerProvider type, while the interactor factory asks for
 * SchedulerProvider, so both types need a binding.
 */
package com.caldavia.android_builder.modules.booking.data;

import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.retrofitHttp.CaldaviaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkRepository_Factory implements Factory<BkRepository> {
  private final Provider<CaldaviaService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public BkRepository_Factory(Provider<CaldaviaService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public BkRepository get() {
    return provideInstance(serviceProvider, schedulersProvider);
  }

  public static BkRepository provideInstance(Provider<CaldaviaService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    // Service first, schedulers second, matching the repository constructor's parameter order.
    return new BkRepository(serviceProvider.get(), schedulersProvider.get());
  }

  public static BkRepository_Factory create(Provider<CaldaviaService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new BkRepository_Factory(serviceProvider, schedulersProvider);
  }

  public static BkRepository newBkRepository(CaldaviaService service,
      BaseSchedulerProvider schedulers) {
    return new BkRepository(service, schedulers);
  }
}
