/*
 * Copies three dependencies from their Providers into a RestaurantMenuModuleV2 instance. The
 * Providers are fixed at construction, and each injectMembers call asks every one of them for a
 * value again. The child-fragment injector is passed to DaggerFragment's own injector. uiHelper
 * and legacyUtils go through the static setters below, which other code can also call to set one
 * field without the Providers.
 */
package com.caldavia.android_builder.modules.restaurantMenu;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.utils.LegacyUtils;
import com.caldavia.android_builder.utils.ui.UIHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RestaurantMenuModuleV2_MembersInjector implements MembersInjector<RestaurantMenuModuleV2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<LegacyUtils> legacyUtilsProvider;

  /**
   * No Provider is asked for a value here, so nothing is resolved until injectMembers runs.
   */
  public RestaurantMenuModuleV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UIHelper> uiHelperProvider,
      Provider<LegacyUtils> legacyUtilsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.legacyUtilsProvider = legacyUtilsProvider;
  }

  public static MembersInjector<RestaurantMenuModuleV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UIHelper> uiHelperProvider,
      Provider<LegacyUtils> legacyUtilsProvider) {
    return new RestaurantMenuModuleV2_MembersInjector(childFragmentInjectorProvider, uiHelperProvider, legacyUtilsProvider);
  }

  @Override
  public void injectMembers(RestaurantMenuModuleV2 instance) {
    // This value is set through DaggerFragment_MembersInjector, not by a direct field write,
    // because the field belongs to the DaggerFragment part of the instance.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectLegacyUtils(instance, legacyUtilsProvider.get());
  }

  /**
   * This is a direct field write, so uiHelper must not be private in RestaurantMenuModuleV2; the
   * same holds for legacyUtils below.
   */
  public static void injectUiHelper(RestaurantMenuModuleV2 instance, UIHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectLegacyUtils(RestaurantMenuModuleV2 instance, LegacyUtils legacyUtils) {
    instance.legacyUtils = legacyUtils;
  }
}
