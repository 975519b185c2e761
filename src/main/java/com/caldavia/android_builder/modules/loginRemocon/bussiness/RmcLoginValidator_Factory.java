/*
 * Supplies RmcLoginValidator instances, which need no dependencies. create returns one shared
 * factory, while get, provideInstance and newRmcLoginValidator each construct a new validator.
 */
package com.caldavia.android_builder.modules.loginRemocon.bussiness;

import dagger.internal.Factory;

public final class RmcLoginValidator_Factory implements Factory<RmcLoginValidator> {
  private static final RmcLoginValidator_Factory INSTANCE = new RmcLoginValidator_Factory();

  @Override
  public RmcLoginValidator get() {
    return provideInstance();
  }

  public static RmcLoginValidator provideInstance() {
    return new RmcLoginValidator();
  }

  public static RmcLoginValidator_Factory create() {
    return INSTANCE;
  }

  public static RmcLoginValidator newRmcLoginValidator() {
    return new RmcLoginValidator();
  }
}
