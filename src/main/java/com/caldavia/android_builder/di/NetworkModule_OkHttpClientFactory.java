/*
 * Builds the OkHttpClient by passing two interceptors into NetworkModule.okHttpClient. The
 * interceptors arrive as Providers and are resolved only inside provideInstance. Each get()
 * therefore pulls fresh values from both providers, logging first and then connectivity, before
 * calling the module. A null client from the module throws a NullPointerException through the
 * checkNotNull in proxyOkHttpClient.
 */
package com.caldavia.android_builder.di;

import com.caldavia.android_builder.retrofitHttp.conectivityInterceptor.ConnectivityInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Resolved on each get() rather than stored as a value, so the binding behind the Provider
   * decides whether the same interceptor is reused.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  public NetworkModule_OkHttpClientFactory(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(
        module, httpLoggingInterceptorProvider, connectivityInterceptorProvider);
  }

  public static OkHttpClient provideInstance(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider) {
    // Both provider lookups happen here, before the module method runs, so a failure in either one
    // stops the client from being built.
    return proxyOkHttpClient(
        module, httpLoggingInterceptorProvider.get(), connectivityInterceptorProvider.get());
  }

  public static NetworkModule_OkHttpClientFactory create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider) {
    return new NetworkModule_OkHttpClientFactory(
        module, httpLoggingInterceptorProvider, connectivityInterceptorProvider);
  }

  public static OkHttpClient proxyOkHttpClient(
      NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor,
      ConnectivityInterceptor connectivityInterceptor) {
    return Preconditions.checkNotNull(
        instance.okHttpClient(httpLoggingInterceptor, connectivityInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
