/*
 * Supplies NewBookingHolder objects to Dagger. create always returns the single stateless factory,
 * while get and both static methods build a new NewBookingHolder on every call.
 */
package com.caldavia.android_builder.modules.booking.view;

import dagger.internal.Factory;

public final class NewBookingHolder_Factory implements Factory<NewBookingHolder> {
  private static final NewBookingHolder_Factory INSTANCE = new NewBookingHolder_Factory();

  @Override
  public NewBookingHolder get() {
    return provideInstance();
  }

  public static NewBookingHolder provideInstance() {
    return new NewBookingHolder();
  }

  public static NewBookingHolder_Factory create() {
    return INSTANCE;
  }

  public static NewBookingHolder newNewBookingHolder() {
    return new NewBookingHolder();
  }
}
