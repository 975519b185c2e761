/*
 * Builds the Retrofit used for backend calls from three injected inputs: the OkHttpClient, the
 * Gson converter factory and the RxJava2 call adapter factory. get() delegates to provideInstance,
 * which resolves each provider and hands the values to proxyRetrofit, which calls the module and
 * checks the result for null. The constructor and create only store the module and providers, so
 * nothing is resolved until get() runs.
 */
package com.caldavia.android_builder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provider for CaldaviaServiceModule.retrofit. It keeps no Retrofit instance itself, so each
 * get() builds one through the module.
 */
public final class CaldaviaServiceModule_RetrofitFactory implements Factory<Retrofit> {
  private final CaldaviaServiceModule module;

  /**
   * Each provider is asked again on every get(), so whether the same client is reused depends on
   * the provider passed in.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public CaldaviaServiceModule_RetrofitFactory(CaldaviaServiceModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, clientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider);
  }

  public static Retrofit provideInstance(CaldaviaServiceModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    // Providers are read in argument order (client, then converter, then adapter), and one that
    // throws stops the build before the module is called.
    return proxyRetrofit(module, clientProvider.get(), gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get());
  }

  public static CaldaviaServiceModule_RetrofitFactory create(CaldaviaServiceModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new CaldaviaServiceModule_RetrofitFactory(module, clientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider);
  }

  public static Retrofit proxyRetrofit(CaldaviaServiceModule instance, OkHttpClient client,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // The module's retrofit method sets the backend base URL, adds the adapter and converter and
    // attaches the client; a null result fails here with this message.
    return Preconditions.checkNotNull(instance.retrofit(client, gsonConverterFactory, rxJava2CallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
