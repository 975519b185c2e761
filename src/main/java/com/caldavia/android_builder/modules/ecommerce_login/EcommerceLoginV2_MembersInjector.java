/*
 * Fills the dependency fields of an EcommerceLoginV2 from three Providers. injectMembers first
 * hands the child fragment injector to DaggerFragment_MembersInjector, then sets legacyUtils and
 * prefsManager through the two static helpers. The helpers write the fragment's package-visible
 * fields directly, so they can also be called on their own with ready objects. The instances come
 * only from the Providers given to the constructor or to create.
 */
package com.caldavia.android_builder.modules.ecommerce_login;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.ecommerce.EcomPrefsManager;
import com.caldavia.android_builder.utils.LegacyUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EcommerceLoginV2_MembersInjector implements MembersInjector<EcommerceLoginV2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<LegacyUtils> legacyUtilsProvider;

  private final Provider<EcomPrefsManager> prefsManagerProvider;

  public EcommerceLoginV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LegacyUtils> legacyUtilsProvider,
      Provider<EcomPrefsManager> prefsManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.legacyUtilsProvider = legacyUtilsProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<EcommerceLoginV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LegacyUtils> legacyUtilsProvider,
      Provider<EcomPrefsManager> prefsManagerProvider) {
    return new EcommerceLoginV2_MembersInjector(childFragmentInjectorProvider, legacyUtilsProvider, prefsManagerProvider);
  }

  @Override
  public void injectMembers(EcommerceLoginV2 instance) {
    // Each Provider's get() is called once per injectMembers call, so whether instances are shared
    // between fragments depends on the Provider passed in.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectLegacyUtils(instance, legacyUtilsProvider.get());
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  /**
   * Plain field writes with no null check: passing null leaves the field null.
   */
  public static void injectLegacyUtils(EcommerceLoginV2 instance, LegacyUtils legacyUtils) {
    instance.legacyUtils = legacyUtils;
  }

  public static void injectPrefsManager(EcommerceLoginV2 instance, EcomPrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }
}
