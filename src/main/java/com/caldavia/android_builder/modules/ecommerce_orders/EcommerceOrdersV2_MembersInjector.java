/*
 * Fills in EcommerceOrdersV2's injected members. It holds providers for the child fragment
 * injector and the prefs manager. injectMembers takes one value from each, hands the first to
 * DaggerFragment's own injector and stores the second in the fragment's prefsManager field.
 */
package com.caldavia.android_builder.modules.ecommerce_orders;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.ecommerce.EcomPrefsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EcommerceOrdersV2_MembersInjector implements MembersInjector<EcommerceOrdersV2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EcomPrefsManager> prefsManagerProvider;

  public EcommerceOrdersV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EcomPrefsManager> prefsManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  /**
   * Static factory the component calls; it only stores the providers, so nothing is fetched until
   * injectMembers.
   */
  public static MembersInjector<EcommerceOrdersV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EcomPrefsManager> prefsManagerProvider) {
    return new EcommerceOrdersV2_MembersInjector(childFragmentInjectorProvider, prefsManagerProvider);
  }

  @Override
  public void injectMembers(EcommerceOrdersV2 instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  /**
   * Can also set the field on its own; prefsManager must stay non-private, since this class
   * assigns it.
   */
  public static void injectPrefsManager(EcommerceOrdersV2 instance, EcomPrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }
}
