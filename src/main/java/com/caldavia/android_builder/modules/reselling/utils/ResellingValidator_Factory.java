/*
 * Supplies ResellingValidator instances: create returns the single static factory, while get,
 * provideInstance and newResellingValidator each build a fresh validator per call.
 */
package com.caldavia.android_builder.modules.reselling.utils;

import dagger.internal.Factory;

public final class ResellingValidator_Factory implements Factory<ResellingValidator> {
  /**
   * One instance is enough because the factory holds no state.
   */
  private static final ResellingValidator_Factory INSTANCE = new ResellingValidator_Factory();

  @Override
  public ResellingValidator get() {
    return provideInstance();
  }

  public static ResellingValidator provideInstance() {
    return new ResellingValidator();
  }

  public static ResellingValidator_Factory create() {
    return INSTANCE;
  }

  public static ResellingValidator newResellingValidator() {
    return new ResellingValidator();
  }
}
