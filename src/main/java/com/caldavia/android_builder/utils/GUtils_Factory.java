/*
 * Dagger Factory for GUtils. Having no dependencies, it is shared as one instance, and each get
 * builds a new GUtils.
 */
package com.caldavia.android_builder.utils;

import dagger.internal.Factory;

public final class GUtils_Factory implements Factory<GUtils> {
  private static final GUtils_Factory INSTANCE = new GUtils_Factory();

  @Override
  public GUtils get() {
    return provideInstance();
  }

  public static GUtils provideInstance() {
    return new GUtils();
  }

  public static GUtils_Factory create() {
    return INSTANCE;
  }

  public static GUtils newGUtils() {
    return new GUtils();
  }
}
