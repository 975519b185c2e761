/*
 * Injects an EcommercePaymentConfirmationV2, which has no fields of its own to fill: injectMembers
 * only sets the child fragment injector through DaggerFragment's injector.
 */
package com.caldavia.android_builder.modules.ecommerce_payment_confirmation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EcommercePaymentConfirmationV2_MembersInjector implements MembersInjector<EcommercePaymentConfirmationV2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public EcommercePaymentConfirmationV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<EcommercePaymentConfirmationV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new EcommercePaymentConfirmationV2_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(EcommercePaymentConfirmationV2 instance) {
    // The provider is asked again on every call, so each fragment gets whatever its binding
    // supplies at that moment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
