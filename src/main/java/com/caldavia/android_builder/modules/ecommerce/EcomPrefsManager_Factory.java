/*
 * Supplies EcomPrefsManager instances to the dependency injection graph from a Context provider;
 * get and provideInstance build a new manager on every call, while newEcomPrefsManager takes a
 * Context directly.
 */
package com.caldavia.android_builder.modules.ecommerce;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcomPrefsManager_Factory implements Factory<EcomPrefsManager> {
  private final Provider<Context> contextProvider;

  public EcomPrefsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EcomPrefsManager get() {
    return provideInstance(contextProvider);
  }

  public static EcomPrefsManager provideInstance(Provider<Context> contextProvider) {
    // The context is fetched from the provider at each construction, not once when the factory is
    // created.
    return new EcomPrefsManager(contextProvider.get());
  }

  public static EcomPrefsManager_Factory create(Provider<Context> contextProvider) {
    return new EcomPrefsManager_Factory(contextProvider);
  }

  public static EcomPrefsManager newEcomPrefsManager(Context context) {
    return new EcomPrefsManager(context);
  }
}
