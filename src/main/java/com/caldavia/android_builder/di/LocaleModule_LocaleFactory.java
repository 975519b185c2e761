/*
 * Dagger factory for the @LocaleDefaultQualifier Locale. Both get and provideInstance delegate to
 * proxyLocale, which calls locale() on the held module.
 */
package com.caldavia.android_builder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class LocaleModule_LocaleFactory implements Factory<Locale> {
  private final LocaleModule module;

  public LocaleModule_LocaleFactory(LocaleModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    return provideInstance(module);
  }

  public static Locale provideInstance(LocaleModule module) {
    return proxyLocale(module);
  }

  public static LocaleModule_LocaleFactory create(LocaleModule module) {
    return new LocaleModule_LocaleFactory(module);
  }

  public static Locale proxyLocale(LocaleModule instance) {
    // checkNotNull throws NullPointerException with this message on a null result, but locale()
    // always builds a new es_ES Locale.
    return Preconditions.checkNotNull(instance.locale(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
