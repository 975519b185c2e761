/*
 * Supplies a BussinessCardModuleV2 instance with its dependencies. injectMembers gets a
 * DispatchingAndroidInjector from one provider and hands it to the DaggerFragment field injector,
 * then gets a LegacyUtils from the other provider and assigns it to the fragment's legacyUtils
 * field. create and the constructor only store the two providers, so each injectMembers call asks
 * them again.
 */
package com.caldavia.android_builder.modules.bussinessCard;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.utils.LegacyUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BussinessCardModuleV2_MembersInjector implements MembersInjector<BussinessCardModuleV2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<LegacyUtils> legacyUtilsProvider;

  public BussinessCardModuleV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LegacyUtils> legacyUtilsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.legacyUtilsProvider = legacyUtilsProvider;
  }

  public static MembersInjector<BussinessCardModuleV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LegacyUtils> legacyUtilsProvider) {
    return new BussinessCardModuleV2_MembersInjector(childFragmentInjectorProvider, legacyUtilsProvider);
  }

  @Override
  public void injectMembers(BussinessCardModuleV2 instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectLegacyUtils(instance, legacyUtilsProvider.get());
  }

  /**
   * Static, so a LegacyUtils can be set without any provider. It sits in the same package because
   * legacyUtils has default access.
   */
  public static void injectLegacyUtils(BussinessCardModuleV2 instance, LegacyUtils legacyUtils) {
    instance.legacyUtils = legacyUtils;
  }
}
