/*
 * Supplies the GsonConverterFactory by taking a Gson from its provider and passing it to the
 * module's gsonConverterFactory method, with a null check on the result. The factory caches
 * nothing, so each get() repeats both steps.
 */
package com.caldavia.android_builder.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ConvertersModule_GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final ConvertersModule module;

  private final Provider<Gson> gsonProvider;

  public ConvertersModule_GsonConverterFactoryFactory(ConvertersModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(ConvertersModule module,
      Provider<Gson> gsonProvider) {
    // The Gson is fetched only when a converter factory is requested, so a failing Gson provider
    // surfaces at that moment.
    return proxyGsonConverterFactory(module, gsonProvider.get());
  }

  public static ConvertersModule_GsonConverterFactoryFactory create(ConvertersModule module,
      Provider<Gson> gsonProvider) {
    return new ConvertersModule_GsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyGsonConverterFactory(ConvertersModule instance,
      Gson gson) {
    return Preconditions.checkNotNull(instance.gsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
