/*
 * Provides PrivacyAlertManager objects for injection. create() returns one shared factory. get(),
 * provideInstance() and newPrivacyAlertManager() each build a new manager, so any reuse comes from
 * the surrounding scope.
 */
package com.caldavia.android_builder.modules.generic;

import dagger.internal.Factory;

public final class PrivacyAlertManager_Factory implements Factory<PrivacyAlertManager> {
  private static final PrivacyAlertManager_Factory INSTANCE = new PrivacyAlertManager_Factory();

  @Override
  public PrivacyAlertManager get() {
    return provideInstance();
  }

  public static PrivacyAlertManager provideInstance() {
    return new PrivacyAlertManager();
  }

  public static PrivacyAlertManager_Factory create() {
    return INSTANCE;
  }

  public static PrivacyAlertManager newPrivacyAlertManager() {
    return new PrivacyAlertManager();
  }
}
