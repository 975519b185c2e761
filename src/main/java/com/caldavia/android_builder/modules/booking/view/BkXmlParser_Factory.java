/*
 * Supplies BkXmlParser instances to Dagger. get and provideInstance ask the Context provider for a
 * Context and build a new parser on every call. newBkXmlParser skips the provider and takes a
 * Context directly.
 */
package com.caldavia.android_builder.modules.booking.view;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkXmlParser_Factory implements Factory<BkXmlParser> {
  private final Provider<Context> contextProvider;

  public BkXmlParser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BkXmlParser get() {
    return provideInstance(contextProvider);
  }

  public static BkXmlParser provideInstance(Provider<Context> contextProvider) {
    return new BkXmlParser(contextProvider.get());
  }

  public static BkXmlParser_Factory create(Provider<Context> contextProvider) {
    return new BkXmlParser_Factory(contextProvider);
  }

  public static BkXmlParser newBkXmlParser(Context context) {
    return new BkXmlParser(context);
  }
}
