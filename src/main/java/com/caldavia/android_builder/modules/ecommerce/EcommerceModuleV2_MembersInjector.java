/*
 * Fills the injected fields of an EcommerceModuleV2 fragment from six providers. injectMembers
 * first sets the child fragment injector through the DaggerFragment helper, then assigns config
 * holder, legacy utils, Picasso, schedulers and the prefs manager through the static inject
 * methods, each of which writes straight to a field on the instance. Each injection calls get on
 * every provider, so whether the same object comes back each time depends on how that provider is
 * bound.
 */
package com.caldavia.android_builder.modules.ecommerce;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.LegacyUtils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EcommerceModuleV2_MembersInjector implements MembersInjector<EcommerceModuleV2> {
  /**
   * Provider for the injector that DaggerFragment uses to inject the fragment's child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<LegacyUtils> legacyUtilsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<EcomPrefsManager> prefsManagerProvider;

  public EcommerceModuleV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<LegacyUtils> legacyUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<EcomPrefsManager> prefsManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.configHolderProvider = configHolderProvider;
    this.legacyUtilsProvider = legacyUtilsProvider;
    this.picassoProvider = picassoProvider;
    this.schedulersProvider = schedulersProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same providers.
   */
  public static MembersInjector<EcommerceModuleV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<LegacyUtils> legacyUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<EcomPrefsManager> prefsManagerProvider) {
    return new EcommerceModuleV2_MembersInjector(childFragmentInjectorProvider, configHolderProvider, legacyUtilsProvider, picassoProvider, schedulersProvider, prefsManagerProvider);
  }

  @Override
  public void injectMembers(EcommerceModuleV2 instance) {
    // The base-class field is set before this class's own fields, so superclass members are in
    // place first.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConfigHolder(instance, configHolderProvider.get());
    injectLegacyUtils(instance, legacyUtilsProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  /**
   * Writes the field directly, so configHolder and the other target fields must be visible to this
   * package and not private.
   */
  public static void injectConfigHolder(EcommerceModuleV2 instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }

  public static void injectLegacyUtils(EcommerceModuleV2 instance, LegacyUtils legacyUtils) {
    instance.legacyUtils = legacyUtils;
  }

  public static void injectPicasso(EcommerceModuleV2 instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectSchedulers(EcommerceModuleV2 instance, BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectPrefsManager(EcommerceModuleV2 instance, EcomPrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }
}
