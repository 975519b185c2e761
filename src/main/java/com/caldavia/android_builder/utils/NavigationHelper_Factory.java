/*
 * Dagger factory for NavigationHelper, which needs no dependencies; create() hands out one shared
 * factory, and get(), provideInstance() and newNavigationHelper() each construct a fresh
 * NavigationHelper.
 */
package com.caldavia.android_builder.utils;

import dagger.internal.Factory;

public final class NavigationHelper_Factory implements Factory<NavigationHelper> {
  private static final NavigationHelper_Factory INSTANCE = new NavigationHelper_Factory();

  @Override
  public NavigationHelper get() {
    return provideInstance();
  }

  public static NavigationHelper provideInstance() {
    return new NavigationHelper();
  }

  public static NavigationHelper_Factory create() {
    return INSTANCE;
  }

  public static NavigationHelper newNavigationHelper() {
    return new NavigationHelper();
  }
}
