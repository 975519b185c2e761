/*
 * Exposes NetworkModule.httpLoggingInterceptor() as a Factory. Both get() and provideInstance
 * route through proxyHttpLoggingInterceptor, which calls the module method on every request and
 * rejects a null result with a NullPointerException. No instance is kept here, so any
 * single-instance behaviour depends on scoping applied outside this class.
 */
package com.caldavia.android_builder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_HttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_HttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(NetworkModule module) {
    return proxyHttpLoggingInterceptor(module);
  }

  public static NetworkModule_HttpLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_HttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyHttpLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.httpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
