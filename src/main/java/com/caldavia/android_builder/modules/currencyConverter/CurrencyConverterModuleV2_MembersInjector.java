/*
 * Injects dependencies into the converter fragment: it holds one provider per dependency, and
 * injectMembers asks each provider for a value and assigns it to the fragment. The child fragment
 * injector goes through the DaggerFragment injector, while legacyUtils and schedulerProvider are
 * set directly, which works because those fields are package-private and this class is in the same
 * package. schedulerProvider must be set before onViewCreated runs, since that method uses it.
 */
package com.caldavia.android_builder.modules.currencyConverter;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.LegacyUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CurrencyConverterModuleV2_MembersInjector implements MembersInjector<CurrencyConverterModuleV2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<LegacyUtils> legacyUtilsProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public CurrencyConverterModuleV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LegacyUtils> legacyUtilsProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.legacyUtilsProvider = legacyUtilsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Only wraps the three providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<CurrencyConverterModuleV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LegacyUtils> legacyUtilsProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new CurrencyConverterModuleV2_MembersInjector(childFragmentInjectorProvider, legacyUtilsProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(CurrencyConverterModuleV2 instance) {
    // Each get may hand out a new or a shared object, depending on how the provider is bound.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectLegacyUtils(instance, legacyUtilsProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static void injectLegacyUtils(CurrencyConverterModuleV2 instance, LegacyUtils legacyUtils) {
    instance.legacyUtils = legacyUtils;
  }

  public static void injectSchedulerProvider(CurrencyConverterModuleV2 instance,
      BaseSchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
