/*
 * Supplies one shared OkHttpClient for the component. A body-level logging interceptor is provided
 * first, and the client is then built with the connectivity interceptor placed ahead of it.
 */
package com.caldavia.android_builder.di;

import com.caldavia.android_builder.retrofitHttp.conectivityInterceptor.ConnectivityInterceptor;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The HTTP client behind Retrofit: offline requests fail fast, and bodies are logged.
 */
@Module
public class NetworkModule {

  @Provides
  @Singleton
  public HttpLoggingInterceptor httpLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // BODY logs the headers and full bodies of both requests and responses.
    interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    return interceptor;
  }

  @Provides
  @Singleton
  public OkHttpClient okHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, ConnectivityInterceptor connectivityInterceptor) {
    // Application interceptors run in the order they are added, so the connectivity interceptor
    // sees each call before the logger does.
    return new OkHttpClient.Builder()
            .addInterceptor(connectivityInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build();
  }
}
