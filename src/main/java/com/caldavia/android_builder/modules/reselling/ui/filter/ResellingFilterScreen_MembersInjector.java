/*
 * Fills the filter fragment's injected fields from one Provider per dependency. injectMembers asks
 * each provider for a value and writes it in. The child fragment injector goes through
 * DaggerFragment_MembersInjector; the rest go through the static inject methods. Those methods
 * assign the fragment's package-private fields directly and so rely on sharing its package. create
 * only forwards to the constructor.
 */
package com.caldavia.android_builder.modules.reselling.ui.filter;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.reselling.newStruct.viewModel.ResellingViewModelFactory;
import com.caldavia.android_builder.utils.GUtils;
import com.caldavia.android_builder.utils.ui.UIHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class ResellingFilterScreen_MembersInjector implements MembersInjector<ResellingFilterScreen> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ResellingViewModelFactory> viewModelFactoryProvider;

  private final Provider<GUtils> gUtilsProvider;

  private final Provider<UIHelper> uiHelperProvider;

  /**
   * Both locale providers have the same type, so only parameter position tells them apart:
   * swapping defaultLocaleProvider and numberLocaleProvider in a call still compiles but gives
   * prices the input locale and the inputs the number locale.
   */
  private final Provider<Locale> defaultLocaleProvider;

  private final Provider<Locale> numberLocaleProvider;

  public ResellingFilterScreen_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ResellingViewModelFactory> viewModelFactoryProvider, Provider<GUtils> gUtilsProvider,
      Provider<UIHelper> uiHelperProvider, Provider<Locale> defaultLocaleProvider,
      Provider<Locale> numberLocaleProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.gUtilsProvider = gUtilsProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.defaultLocaleProvider = defaultLocaleProvider;
    this.numberLocaleProvider = numberLocaleProvider;
  }

  public static MembersInjector<ResellingFilterScreen> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ResellingViewModelFactory> viewModelFactoryProvider, Provider<GUtils> gUtilsProvider,
      Provider<UIHelper> uiHelperProvider, Provider<Locale> defaultLocaleProvider,
      Provider<Locale> numberLocaleProvider) {
    return new ResellingFilterScreen_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, gUtilsProvider, uiHelperProvider, defaultLocaleProvider, numberLocaleProvider);
  }

  /**
   * Each get() happens here, at injection time, not when the providers are stored.
   */
  @Override
  public void injectMembers(ResellingFilterScreen instance) {
    // The child fragment injector belongs to the DaggerFragment supertype, so that type's own
    // injector sets it.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGUtils(instance, gUtilsProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectDefaultLocale(instance, defaultLocaleProvider.get());
    injectNumberLocale(instance, numberLocaleProvider.get());
  }

  public static void injectViewModelFactory(ResellingFilterScreen instance,
      ResellingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGUtils(ResellingFilterScreen instance, GUtils gUtils) {
    instance.gUtils = gUtils;
  }

  public static void injectUiHelper(ResellingFilterScreen instance, UIHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  /**
   * Assigns straight to the field, so the fragment's qualifier annotations play no part here; the
   * caller decides which Locale goes in.
   */
  public static void injectDefaultLocale(ResellingFilterScreen instance, Locale defaultLocale) {
    instance.defaultLocale = defaultLocale;
  }

  public static void injectNumberLocale(ResellingFilterScreen instance, Locale numberLocale) {
    instance.numberLocale = numberLocale;
  }
}
