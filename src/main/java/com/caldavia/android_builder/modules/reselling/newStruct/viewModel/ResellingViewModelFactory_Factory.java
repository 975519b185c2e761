/*
 * Dagger Factory for ResellingViewModelFactory, which has a no-argument constructor and receives
 * its dependencies through fields. get() first builds the object, then sets the interactor and the
 * UI translator through the members injector, using values from the two providers. create() only
 * stores the providers. newResellingViewModelFactory constructs the object and leaves both fields
 * unset.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.viewModel;

import com.caldavia.android_builder.modules.reselling.newStruct.interactors.ResellingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResellingViewModelFactory_Factory implements Factory<ResellingViewModelFactory> {
  private final Provider<ResellingInteractor> interactorProvider;

  private final Provider<ResellingUITranslator> uiTranslatorProvider;

  public ResellingViewModelFactory_Factory(Provider<ResellingInteractor> interactorProvider,
      Provider<ResellingUITranslator> uiTranslatorProvider) {
    this.interactorProvider = interactorProvider;
    this.uiTranslatorProvider = uiTranslatorProvider;
  }

  @Override
  public ResellingViewModelFactory get() {
    return provideInstance(interactorProvider, uiTranslatorProvider);
  }

  public static ResellingViewModelFactory provideInstance(
      Provider<ResellingInteractor> interactorProvider,
      Provider<ResellingUITranslator> uiTranslatorProvider) {
    // Construction must come first, because the members injector writes into an existing instance.
    ResellingViewModelFactory instance = newResellingViewModelFactory();
    // Both fields must be set before the instance is returned, since its create() passes them
    // straight to the ResellingViewModel constructor.
    ResellingViewModelFactory_MembersInjector.injectInteractor(instance, interactorProvider.get());
    ResellingViewModelFactory_MembersInjector.injectUiTranslator(instance, uiTranslatorProvider.get());
    return instance;
  }

  public static ResellingViewModelFactory_Factory create(
      Provider<ResellingInteractor> interactorProvider,
      Provider<ResellingUITranslator> uiTranslatorProvider) {
    return new ResellingViewModelFactory_Factory(interactorProvider, uiTranslatorProvider);
  }

  public static ResellingViewModelFactory newResellingViewModelFactory() {
    return new ResellingViewModelFactory();
  }
}
