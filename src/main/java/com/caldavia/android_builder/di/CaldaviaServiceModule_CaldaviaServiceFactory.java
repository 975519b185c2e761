/*
 * Supplies the Retrofit-created CaldaviaService: get() takes a Retrofit from its provider, passes
 * it to the module's caldaviaService method, and rejects a null result. The static methods let a
 * caller run the same steps without holding a factory instance.
 */
package com.caldavia.android_builder.di;

import com.caldavia.android_builder.retrofitHttp.CaldaviaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for CaldaviaServiceModule.caldaviaService. It holds no instance, so each get() asks
 * the module again.
 */
public final class CaldaviaServiceModule_CaldaviaServiceFactory implements Factory<CaldaviaService> {
  private final CaldaviaServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CaldaviaServiceModule_CaldaviaServiceFactory(CaldaviaServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CaldaviaService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static CaldaviaService provideInstance(CaldaviaServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is read only here, so the Retrofit is fetched lazily, once per call.
    return proxyCaldaviaService(module, retrofitProvider.get());
  }

  public static CaldaviaServiceModule_CaldaviaServiceFactory create(CaldaviaServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CaldaviaServiceModule_CaldaviaServiceFactory(module, retrofitProvider);
  }

  public static CaldaviaService proxyCaldaviaService(CaldaviaServiceModule instance,
      Retrofit retrofit) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // an injection site.
    return Preconditions.checkNotNull(instance.caldaviaService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
