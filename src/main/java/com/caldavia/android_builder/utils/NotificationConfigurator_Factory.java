/*
 * Dagger factory that builds a NotificationConfigurator from a Context and a Prefs. The factory
 * keeps both providers and resolves them only when get() runs, so each call asks the providers
 * again and builds a new configurator; newNotificationConfigurator() skips the providers for
 * callers that already hold both values.
 */
package com.caldavia.android_builder.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationConfigurator_Factory implements Factory<NotificationConfigurator> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  public NotificationConfigurator_Factory(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationConfigurator get() {
    return provideInstance(contextProvider, prefsProvider);
  }

  public static NotificationConfigurator provideInstance(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider) {
    // The context provider is read before the prefs provider, in the constructor's argument order.
    return new NotificationConfigurator(contextProvider.get(), prefsProvider.get());
  }

  public static NotificationConfigurator_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider) {
    return new NotificationConfigurator_Factory(contextProvider, prefsProvider);
  }

  public static NotificationConfigurator newNotificationConfigurator(Context context,
      Prefs prefs) {
    return new NotificationConfigurator(context, prefs);
  }
}
