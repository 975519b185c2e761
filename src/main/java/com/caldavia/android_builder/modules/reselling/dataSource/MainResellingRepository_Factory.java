/*
 * Dagger Factory for MainResellingRepository. The repository needs no dependencies, so create()
 * hands every caller one shared, stateless factory. get(), provideInstance and
 * newMainResellingRepository each build a fresh repository with the no-argument constructor, and
 * get() does no caching of its own.
 */
package com.caldavia.android_builder.modules.reselling.dataSource;

import dagger.internal.Factory;

public final class MainResellingRepository_Factory implements Factory<MainResellingRepository> {
  /**
   * One shared instance is enough because the factory holds no fields that could differ between
   * callers.
   */
  private static final MainResellingRepository_Factory INSTANCE = new MainResellingRepository_Factory();

  @Override
  public MainResellingRepository get() {
    return provideInstance();
  }

  public static MainResellingRepository provideInstance() {
    return new MainResellingRepository();
  }

  public static MainResellingRepository_Factory create() {
    return INSTANCE;
  }

  public static MainResellingRepository newMainResellingRepository() {
    return new MainResellingRepository();
  }
}
