/*
 * Builds PrefManager instances for Dagger, taking a Context from the supplied provider on each get
 * call. The static helpers build one from a provider or from a Context the caller passes in.
 */
package com.caldavia.android_builder.modules.voting.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefManager_Factory implements Factory<PrefManager> {
  private final Provider<Context> contextProvider;

  public PrefManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefManager get() {
    return provideInstance(contextProvider);
  }

  public static PrefManager provideInstance(Provider<Context> contextProvider) {
    return new PrefManager(contextProvider.get());
  }

  public static PrefManager_Factory create(Provider<Context> contextProvider) {
    return new PrefManager_Factory(contextProvider);
  }

  /**
   * Skips the provider entirely; the caller supplies the Context that PrefManager keeps.
   */
  public static PrefManager newPrefManager(Context _context) {
    return new PrefManager(_context);
  }
}
