/*
 * Dagger Factory for ResellingUITranslator, whose only dependency is a ResellingFilterer. Each
 * get() pulls a filterer from the stored provider and wraps it in a new translator. Whether
 * translators share a filterer therefore depends on how that provider is scoped.
 * newResellingUITranslator builds a translator directly from a filterer the caller supplies.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.viewModel;

import com.caldavia.android_builder.modules.reselling.utils.ResellingFilterer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResellingUITranslator_Factory implements Factory<ResellingUITranslator> {
  private final Provider<ResellingFilterer> filtererProvider;

  public ResellingUITranslator_Factory(Provider<ResellingFilterer> filtererProvider) {
    this.filtererProvider = filtererProvider;
  }

  @Override
  public ResellingUITranslator get() {
    return provideInstance(filtererProvider);
  }

  public static ResellingUITranslator provideInstance(Provider<ResellingFilterer> filtererProvider) {
    return new ResellingUITranslator(filtererProvider.get());
  }

  public static ResellingUITranslator_Factory create(
      Provider<ResellingFilterer> filtererProvider) {
    return new ResellingUITranslator_Factory(filtererProvider);
  }

  public static ResellingUITranslator newResellingUITranslator(ResellingFilterer filterer) {
    return new ResellingUITranslator(filterer);
  }
}
