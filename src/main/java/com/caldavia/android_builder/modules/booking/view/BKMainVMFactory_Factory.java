/*
 * Produces the BKMainVMFactory that the booking views receive, built from the booking interactor,
 * the config holder and a NewBookingHolder. get() resolves all three providers and constructs a
 * new factory each time. Separate views therefore share one NewBookingHolder only if its binding
 * hands out the same instance.
 */
package com.caldavia.android_builder.modules.booking.view;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.booking.bussiness.BkInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BKMainVMFactory_Factory implements Factory<BKMainVMFactory> {
  private final Provider<BkInteractor> interactorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<NewBookingHolder> newBookingHolderProvider;

  public BKMainVMFactory_Factory(Provider<BkInteractor> interactorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<NewBookingHolder> newBookingHolderProvider) {
    this.interactorProvider = interactorProvider;
    this.configHolderProvider = configHolderProvider;
    this.newBookingHolderProvider = newBookingHolderProvider;
  }

  @Override
  public BKMainVMFactory get() {
    return provideInstance(interactorProvider, configHolderProvider, newBookingHolderProvider);
  }

  public static BKMainVMFactory provideInstance(Provider<BkInteractor> interactorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<NewBookingHolder> newBookingHolderProvider) {
    // Providers are resolved in constructor order: interactor, then config, then the new-booking
    // holder.
    return new BKMainVMFactory(interactorProvider.get(), configHolderProvider.get(), newBookingHolderProvider.get());
  }

  public static BKMainVMFactory_Factory create(Provider<BkInteractor> interactorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<NewBookingHolder> newBookingHolderProvider) {
    return new BKMainVMFactory_Factory(interactorProvider, configHolderProvider, newBookingHolderProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static BKMainVMFactory newBKMainVMFactory(BkInteractor interactor, ConfigHolder configHolder,
      NewBookingHolder newBookingHolder) {
    return new BKMainVMFactory(interactor, configHolder, newBookingHolder);
  }
}
