/*
 * Supplies ConfigHolder objects for Dagger: create always hands back the one static factory, while
 * get, provideInstance and newConfigHolder each build a fresh ConfigHolder through its no-argument
 * constructor.
 */
package com.caldavia.android_builder.config;

import dagger.internal.Factory;

public final class ConfigHolder_Factory implements Factory<ConfigHolder> {
  private static final ConfigHolder_Factory INSTANCE = new ConfigHolder_Factory();

  @Override
  public ConfigHolder get() {
    return provideInstance();
  }

  public static ConfigHolder provideInstance() {
    return new ConfigHolder();
  }

  public static ConfigHolder_Factory create() {
    return INSTANCE;
  }

  public static ConfigHolder newConfigHolder() {
    return new ConfigHolder();
  }
}
