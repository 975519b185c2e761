/*
 * Builds a new RmcLoginStorage from a Prefs each time it is asked. The Dagger get() path resolves
 * a stored Provider, and the static helper takes a Prefs directly.
 */
package com.caldavia.android_builder.modules.loginRemocon.data;

import com.caldavia.android_builder.utils.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RmcLoginStorage_Factory implements Factory<RmcLoginStorage> {
  private final Provider<Prefs> prefsProvider;

  public RmcLoginStorage_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RmcLoginStorage get() {
    return provideInstance(prefsProvider);
  }

  /**
   * The Provider is resolved again on every call and a new RmcLoginStorage is returned; nothing is
   * cached here.
   */
  public static RmcLoginStorage provideInstance(Provider<Prefs> prefsProvider) {
    return new RmcLoginStorage(prefsProvider.get());
  }

  public static RmcLoginStorage_Factory create(Provider<Prefs> prefsProvider) {
    return new RmcLoginStorage_Factory(prefsProvider);
  }

  public static RmcLoginStorage newRmcLoginStorage(Prefs prefs) {
    return new RmcLoginStorage(prefs);
  }
}
