/*
 * Dagger factory for LegacyUtils, which needs no dependencies, so one shared stateless factory
 * instance serves every request while each get() still builds a new LegacyUtils.
 */
package com.caldavia.android_builder.utils;

import dagger.internal.Factory;

public final class LegacyUtils_Factory implements Factory<LegacyUtils> {
  private static final LegacyUtils_Factory INSTANCE = new LegacyUtils_Factory();

  @Override
  public LegacyUtils get() {
    return provideInstance();
  }

  public static LegacyUtils provideInstance() {
    return new LegacyUtils();
  }

  public static LegacyUtils_Factory create() {
    return INSTANCE;
  }

  public static LegacyUtils newLegacyUtils() {
    return new LegacyUtils();
  }
}
