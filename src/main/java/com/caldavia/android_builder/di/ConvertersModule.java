/*
 * Provides the two Retrofit plug-ins as singletons: an RxJava2 call adapter factory, and a Gson
 * converter factory built around the injected Gson instance.
 */
package com.caldavia.android_builder.di;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
class ConvertersModule {
  @Provides
  @Singleton
  public RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
    return RxJava2CallAdapterFactory.create();
  }

  @Provides
  @Singleton
  public GsonConverterFactory gsonConverterFactory(Gson gson) {
    return GsonConverterFactory.create(gson);
  }
}
