package com.caldavia.android_builder.di;

import com.caldavia.android_builder.AppConfig;
import com.caldavia.android_builder.retrofitHttp.CaldaviaService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Another module that provides data
 * An instance of the Caldavia Service is give for convenience, maybe not the best point of having it here
 * yet it is OK.
 */
@Module
class CaldaviaServiceModule {
  /**
   * Retrofit builds the implementation of the service interface. Being a singleton, it is created
   * once and shared.
   */
  @Provides
  @Singleton
  public CaldaviaService caldaviaService(Retrofit retrofit) {
    return retrofit.create(CaldaviaService.class);
  }

  @Provides
  @Singleton
  public Retrofit retrofit(OkHttpClient client, GsonConverterFactory gsonConverterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // Relative endpoint paths resolve against this base URL, and Retrofit rejects a base URL that
    // does not end in '/'. The call adapter lets service methods return RxJava2 types, and the
    // Gson converter parses the bodies.
    return new Retrofit.Builder()
            .baseUrl(AppConfig.backendUrl("https://admin.appbuilder.example/"))
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            .client(client)
            .build();
  }
}
