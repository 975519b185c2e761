/*
 * Factory that builds SchedulerProvider with no dependencies. create always returns the one shared
 * factory, while get, provideInstance and newSchedulerProvider each construct a new
 * SchedulerProvider on every call.
 */
package com.caldavia.android_builder.reactiveStreams;

import dagger.internal.Factory;

public final class SchedulerProvider_Factory implements Factory<SchedulerProvider> {
  private static final SchedulerProvider_Factory INSTANCE = new SchedulerProvider_Factory();

  @Override
  public SchedulerProvider get() {
    return provideInstance();
  }

  public static SchedulerProvider provideInstance() {
    return new SchedulerProvider();
  }

  public static SchedulerProvider_Factory create() {
    return INSTANCE;
  }

  public static SchedulerProvider newSchedulerProvider() {
    return new SchedulerProvider();
  }
}
