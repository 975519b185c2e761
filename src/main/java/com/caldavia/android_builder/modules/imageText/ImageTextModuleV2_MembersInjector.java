/*
 * Fills the injectable fields of an ImageTextModuleV2 from three providers that are fixed at
 * construction. injectMembers takes one object from each provider per call and assigns them in
 * order: the child fragment injector through the DaggerFragment setter, then configHolder, then
 * legacyUtils. All three must be in place before the fragment's onViewCreated runs initScreen,
 * which reads both.
 */
package com.caldavia.android_builder.modules.imageText;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.utils.LegacyUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ImageTextModuleV2_MembersInjector implements MembersInjector<ImageTextModuleV2> {
  /**
   * Supplies the injector that the fragment base class uses for its own child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<LegacyUtils> legacyUtilsProvider;

  public ImageTextModuleV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<LegacyUtils> legacyUtilsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.configHolderProvider = configHolderProvider;
    this.legacyUtilsProvider = legacyUtilsProvider;
  }

  public static MembersInjector<ImageTextModuleV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<LegacyUtils> legacyUtilsProvider) {
    return new ImageTextModuleV2_MembersInjector(childFragmentInjectorProvider, configHolderProvider, legacyUtilsProvider);
  }

  @Override
  public void injectMembers(ImageTextModuleV2 instance) {
    // get() runs on every injection, so whether two fragments share an object depends on each
    // provider's scope.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConfigHolder(instance, configHolderProvider.get());
    injectLegacyUtils(instance, legacyUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so ImageTextModuleV2.configHolder must be visible in this package.
   * This static setter can set a single field without any provider.
   */
  public static void injectConfigHolder(ImageTextModuleV2 instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }

  public static void injectLegacyUtils(ImageTextModuleV2 instance, LegacyUtils legacyUtils) {
    instance.legacyUtils = legacyUtils;
  }
}
