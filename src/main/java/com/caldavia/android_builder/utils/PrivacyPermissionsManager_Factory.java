/*
 * Dagger factory for PrivacyPermissionsManager: it holds a Context provider and, on each get(),
 * resolves it and passes the context to a new manager. create() builds a new factory per call, and
 * newPrivacyPermissionsManager() constructs directly from a context already at hand.
 */
package com.caldavia.android_builder.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPermissionsManager_Factory implements Factory<PrivacyPermissionsManager> {
  private final Provider<Context> contextProvider;

  public PrivacyPermissionsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivacyPermissionsManager get() {
    return provideInstance(contextProvider);
  }

  public static PrivacyPermissionsManager provideInstance(Provider<Context> contextProvider) {
    return new PrivacyPermissionsManager(contextProvider.get());
  }

  public static PrivacyPermissionsManager_Factory create(Provider<Context> contextProvider) {
    return new PrivacyPermissionsManager_Factory(contextProvider);
  }

  public static PrivacyPermissionsManager newPrivacyPermissionsManager(Context context) {
    return new PrivacyPermissionsManager(context);
  }
}
