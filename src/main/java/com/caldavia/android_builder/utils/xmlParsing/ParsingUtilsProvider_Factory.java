/*
 * Dagger builds ParsingUtilsProvider through this class. get() creates an instance with the
 * no-argument constructor and then sets uiHelper through the members injector, so the helper is
 * only filled after construction.
 */
package com.caldavia.android_builder.utils.xmlParsing;

import com.caldavia.android_builder.utils.ui.UIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParsingUtilsProvider_Factory implements Factory<ParsingUtilsProvider> {
  private final Provider<UIHelper> uiHelperProvider;

  public ParsingUtilsProvider_Factory(Provider<UIHelper> uiHelperProvider) {
    this.uiHelperProvider = uiHelperProvider;
  }

  @Override
  public ParsingUtilsProvider get() {
    return provideInstance(uiHelperProvider);
  }

  public static ParsingUtilsProvider provideInstance(Provider<UIHelper> uiHelperProvider) {
    ParsingUtilsProvider instance = new ParsingUtilsProvider();
    ParsingUtilsProvider_MembersInjector.injectUiHelper(instance, uiHelperProvider.get());
    return instance;
  }

  public static ParsingUtilsProvider_Factory create(Provider<UIHelper> uiHelperProvider) {
    return new ParsingUtilsProvider_Factory(uiHelperProvider);
  }

  /**
   * Injection is skipped here, so uiHelper stays null until it is set separately.
   */
  public static ParsingUtilsProvider newParsingUtilsProvider() {
    return new ParsingUtilsProvider();
  }
}
