/*
 * Supplies LoginValidator objects through Dagger's Factory interface. The factory has no state, so
 * create() always hands back one shared instance, while every get() call builds a fresh validator
 * with its no-argument constructor.
 */
package com.caldavia.android_builder.modules.login.bussiness;

import dagger.internal.Factory;

public final class LoginValidator_Factory implements Factory<LoginValidator> {
  private static final LoginValidator_Factory INSTANCE = new LoginValidator_Factory();

  @Override
  public LoginValidator get() {
    return provideInstance();
  }

  public static LoginValidator provideInstance() {
    return new LoginValidator();
  }

  public static LoginValidator_Factory create() {
    return INSTANCE;
  }

  public static LoginValidator newLoginValidator() {
    return new LoginValidator();
  }
}
