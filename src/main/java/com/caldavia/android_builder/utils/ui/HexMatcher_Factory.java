/*
 * Dagger factory for HexMatcher. create() returns one shared, stateless factory instance, and each
 * get() constructs a new HexMatcher.
 */
package com.caldavia.android_builder.utils.ui;

import dagger.internal.Factory;

public final class HexMatcher_Factory implements Factory<HexMatcher> {
  private static final HexMatcher_Factory INSTANCE = new HexMatcher_Factory();

  @Override
  public HexMatcher get() {
    return provideInstance();
  }

  public static HexMatcher provideInstance() {
    return new HexMatcher();
  }

  public static HexMatcher_Factory create() {
    return INSTANCE;
  }

  public static HexMatcher newHexMatcher() {
    return new HexMatcher();
  }
}
