/*
 * Supplies MenuListHelper objects for Dagger: create always returns the one static factory, and
 * get, provideInstance and newMenuListHelper each construct a new MenuListHelper with no
 * arguments.
 */
package com.caldavia.android_builder.config;

import dagger.internal.Factory;

public final class MenuListHelper_Factory implements Factory<MenuListHelper> {
  private static final MenuListHelper_Factory INSTANCE = new MenuListHelper_Factory();

  @Override
  public MenuListHelper get() {
    return provideInstance();
  }

  public static MenuListHelper provideInstance() {
    return new MenuListHelper();
  }

  public static MenuListHelper_Factory create() {
    return INSTANCE;
  }

  public static MenuListHelper newMenuListHelper() {
    return new MenuListHelper();
  }
}
