/*
 * Dagger Factory for DateUtils. Because DateUtils takes no dependencies, one shared factory
 * instance serves all callers, and each get builds a new DateUtils.
 */
package com.caldavia.android_builder.utils;

import dagger.internal.Factory;

public final class DateUtils_Factory implements Factory<DateUtils> {
  private static final DateUtils_Factory INSTANCE = new DateUtils_Factory();

  @Override
  public DateUtils get() {
    return provideInstance();
  }

  public static DateUtils provideInstance() {
    return new DateUtils();
  }

  public static DateUtils_Factory create() {
    return INSTANCE;
  }

  public static DateUtils newDateUtils() {
    return new DateUtils();
  }
}
