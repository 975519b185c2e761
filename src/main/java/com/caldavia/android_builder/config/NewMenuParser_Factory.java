/*
 * Builds NewMenuParser objects for Dagger from a provider of the application Context. Each get or
 * provideInstance call reads the provider once and constructs a new parser, create wraps a
 * provider in a new factory, and newNewMenuParser takes the Context directly.
 */
package com.caldavia.android_builder.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMenuParser_Factory implements Factory<NewMenuParser> {
  private final Provider<Context> appContextProvider;

  public NewMenuParser_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NewMenuParser get() {
    return provideInstance(appContextProvider);
  }

  public static NewMenuParser provideInstance(Provider<Context> appContextProvider) {
    return new NewMenuParser(appContextProvider.get());
  }

  public static NewMenuParser_Factory create(Provider<Context> appContextProvider) {
    return new NewMenuParser_Factory(appContextProvider);
  }

  public static NewMenuParser newNewMenuParser(Context appContext) {
    return new NewMenuParser(appContext);
  }
}
