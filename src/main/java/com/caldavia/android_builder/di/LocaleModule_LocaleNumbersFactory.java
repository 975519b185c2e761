/*
 * Supplies the Locale from LocaleModule.localeNumbers() to the injection graph. Each get() call
 * invokes that module method again, and a null result fails with a NullPointerException carrying
 * the message below.
 */
package com.caldavia.android_builder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class LocaleModule_LocaleNumbersFactory implements Factory<Locale> {
  private final LocaleModule module;

  public LocaleModule_LocaleNumbersFactory(LocaleModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    return provideInstance(module);
  }

  public static Locale provideInstance(LocaleModule module) {
    return proxyLocaleNumbers(module);
  }

  public static LocaleModule_LocaleNumbersFactory create(LocaleModule module) {
    return new LocaleModule_LocaleNumbersFactory(module);
  }

  /**
   * Both get() and provideInstance delegate here, so every path to the Locale passes through this
   * null check.
   */
  public static Locale proxyLocaleNumbers(LocaleModule instance) {
    return Preconditions.checkNotNull(
        instance.localeNumbers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
