/*
 * Fills the injectable fields of a FormModuleV2 from three providers that are fixed at
 * construction. Each injectMembers call takes one object from each provider and assigns it in
 * turn: the child fragment injector through the DaggerFragment setter, then configHolder, then
 * legacyUtils. The two static setters assign a single field directly and need no providers.
 */
package com.caldavia.android_builder.modules.form;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.utils.LegacyUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FormModuleV2_MembersInjector implements MembersInjector<FormModuleV2> {
  /**
   * Supplies the injector that the fragment base class uses for its own child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<LegacyUtils> legacyUtilsProvider;

  public FormModuleV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<LegacyUtils> legacyUtilsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.configHolderProvider = configHolderProvider;
    this.legacyUtilsProvider = legacyUtilsProvider;
  }

  public static MembersInjector<FormModuleV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<LegacyUtils> legacyUtilsProvider) {
    return new FormModuleV2_MembersInjector(childFragmentInjectorProvider, configHolderProvider, legacyUtilsProvider);
  }

  @Override
  public void injectMembers(FormModuleV2 instance) {
    // get() runs on every injection, so whether two fragments share an object depends on how each
    // provider is scoped, not on this class.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConfigHolder(instance, configHolderProvider.get());
    injectLegacyUtils(instance, legacyUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so FormModuleV2.configHolder must be visible in this package.
   */
  public static void injectConfigHolder(FormModuleV2 instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }

  public static void injectLegacyUtils(FormModuleV2 instance, LegacyUtils legacyUtils) {
    instance.legacyUtils = legacyUtils;
  }
}
