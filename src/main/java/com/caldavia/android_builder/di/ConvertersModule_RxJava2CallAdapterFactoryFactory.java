/*
 * Supplies the RxJava2CallAdapterFactory through the module's rxJava2CallAdapterFactory method;
 * that method takes no inputs, so only the module is stored. Each get() calls the module again and
 * null-checks the result, caching nothing.
 */
package com.caldavia.android_builder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ConvertersModule_RxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final ConvertersModule module;

  public ConvertersModule_RxJava2CallAdapterFactoryFactory(ConvertersModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(ConvertersModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static ConvertersModule_RxJava2CallAdapterFactoryFactory create(ConvertersModule module) {
    return new ConvertersModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(ConvertersModule instance) {
    // A null from the module throws here with this message, before any injection site sees it.
    return Preconditions.checkNotNull(instance.rxJava2CallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
