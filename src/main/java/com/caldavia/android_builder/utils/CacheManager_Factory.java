/*
 * Dagger Factory for CacheManager that keeps the Picasso and GUtils providers and resolves them
 * only when an instance is requested.
 */
package com.caldavia.android_builder.utils;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManager_Factory implements Factory<CacheManager> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<GUtils> utilsProvider;

  public CacheManager_Factory(Provider<Picasso> picassoProvider, Provider<GUtils> utilsProvider) {
    this.picassoProvider = picassoProvider;
    this.utilsProvider = utilsProvider;
  }

  /**
   * Each call pulls both dependencies and builds a new CacheManager.
   */
  @Override
  public CacheManager get() {
    return provideInstance(picassoProvider, utilsProvider);
  }

  public static CacheManager provideInstance(
      Provider<Picasso> picassoProvider, Provider<GUtils> utilsProvider) {
    return new CacheManager(picassoProvider.get(), utilsProvider.get());
  }

  public static CacheManager_Factory create(
      Provider<Picasso> picassoProvider, Provider<GUtils> utilsProvider) {
    return new CacheManager_Factory(picassoProvider, utilsProvider);
  }

  /**
   * Builds a CacheManager from values already in hand, without using the providers.
   */
  public static CacheManager newCacheManager(Picasso picasso, GUtils utils) {
    return new CacheManager(picasso, utils);
  }
}
