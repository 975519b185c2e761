/*
 * Creates LoginStorage objects backed by a Prefs instance for a Dagger graph. create() wraps the
 * Prefs provider in a new factory, and each get() asks that provider for Prefs and builds a new
 * storage around it.
 */
package com.caldavia.android_builder.modules.login.data;

import com.caldavia.android_builder.utils.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginStorage_Factory implements Factory<LoginStorage> {
  private final Provider<Prefs> prefsProvider;

  public LoginStorage_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LoginStorage get() {
    return provideInstance(prefsProvider);
  }

  public static LoginStorage provideInstance(Provider<Prefs> prefsProvider) {
    // A new LoginStorage is made on every call; whether they share one Prefs depends only on the
    // provider.
    return new LoginStorage(prefsProvider.get());
  }

  public static LoginStorage_Factory create(Provider<Prefs> prefsProvider) {
    return new LoginStorage_Factory(prefsProvider);
  }

  public static LoginStorage newLoginStorage(Prefs prefs) {
    return new LoginStorage(prefs);
  }
}
