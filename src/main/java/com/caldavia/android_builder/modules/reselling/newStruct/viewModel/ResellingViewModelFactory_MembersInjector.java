/*
 * Sets the @Inject fields of ResellingViewModelFactory. injectMembers takes one value from each
 * provider and assigns the interactor, then the UI translator. The static inject methods each
 * write one field, and the Dagger factory calls them right after construction. Direct field writes
 * work because this class sits in the same package and both fields are package-private.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.viewModel;

import com.caldavia.android_builder.modules.reselling.newStruct.interactors.ResellingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResellingViewModelFactory_MembersInjector implements MembersInjector<ResellingViewModelFactory> {
  private final Provider<ResellingInteractor> interactorProvider;

  private final Provider<ResellingUITranslator> uiTranslatorProvider;

  public ResellingViewModelFactory_MembersInjector(
      Provider<ResellingInteractor> interactorProvider,
      Provider<ResellingUITranslator> uiTranslatorProvider) {
    this.interactorProvider = interactorProvider;
    this.uiTranslatorProvider = uiTranslatorProvider;
  }

  public static MembersInjector<ResellingViewModelFactory> create(
      Provider<ResellingInteractor> interactorProvider,
      Provider<ResellingUITranslator> uiTranslatorProvider) {
    return new ResellingViewModelFactory_MembersInjector(interactorProvider, uiTranslatorProvider);
  }

  @Override
  public void injectMembers(ResellingViewModelFactory instance) {
    // Until both assignments run, the factory's fields stay null, and creating a
    // ResellingViewModel would pass it null dependencies.
    injectInteractor(instance, interactorProvider.get());
    injectUiTranslator(instance, uiTranslatorProvider.get());
  }

  public static void injectInteractor(ResellingViewModelFactory instance,
      ResellingInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectUiTranslator(ResellingViewModelFactory instance,
      ResellingUITranslator uiTranslator) {
    instance.uiTranslator = uiTranslator;
  }
}
