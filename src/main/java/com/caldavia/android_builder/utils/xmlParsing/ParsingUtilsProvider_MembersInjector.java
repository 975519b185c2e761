/*
 * Fills the package-visible uiHelper field of ParsingUtilsProvider. injectMembers takes the value
 * from the stored Provider, and the factory calls the static injectUiHelper with a helper it
 * already has.
 */
package com.caldavia.android_builder.utils.xmlParsing;

import com.caldavia.android_builder.utils.ui.UIHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParsingUtilsProvider_MembersInjector implements MembersInjector<ParsingUtilsProvider> {
  private final Provider<UIHelper> uiHelperProvider;

  public ParsingUtilsProvider_MembersInjector(Provider<UIHelper> uiHelperProvider) {
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<ParsingUtilsProvider> create(Provider<UIHelper> uiHelperProvider) {
    return new ParsingUtilsProvider_MembersInjector(uiHelperProvider);
  }

  @Override
  public void injectMembers(ParsingUtilsProvider instance) {
    // Each call asks the provider again, so whether instances share one helper depends on how
    // UIHelper is bound.
    injectUiHelper(instance, uiHelperProvider.get());
  }

  public static void injectUiHelper(ParsingUtilsProvider instance, UIHelper uiHelper) {
    // A direct write works because the field is not private and this class is in the same package.
    instance.uiHelper = uiHelper;
  }
}
