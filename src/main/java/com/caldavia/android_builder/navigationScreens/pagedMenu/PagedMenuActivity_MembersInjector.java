/*
 * Fills the dependency fields of a PagedMenuActivity through Dagger's MembersInjector contract. It
 * follows the same pattern as the drawer activity's injector, but with seven providers. The
 * constructor or create stores the providers, and injectMembers calls get() on each one. The two
 * fragment injectors of DaggerAppCompatActivity and the config holder of MenuActivityParent are
 * set through those classes' injectors. The activity's four own fields are then set through the
 * static setters below.
 */
package com.caldavia.android_builder.navigationScreens.pagedMenu;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.MenuActivityParent_MembersInjector;
import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.config.FragmentSelector;
import com.caldavia.android_builder.utils.NavigationHelper;
import com.caldavia.android_builder.utils.ads.BannerManager;
import com.caldavia.android_builder.utils.ads.InterstitialManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PagedMenuActivity_MembersInjector implements MembersInjector<PagedMenuActivity> {
  /**
   * Kept as providers, not values, so one injector can fill any number of activity instances, each
   * with values fetched at its own injection time.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<FragmentSelector> fragmentSelectorProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<BannerManager> bannerManagerProvider;

  private final Provider<InterstitialManager> interstitialManagerProvider;

  /**
   * Only stores the references. No dependency is built until injectMembers runs.
   */
  public PagedMenuActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<FragmentSelector> fragmentSelectorProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<InterstitialManager> interstitialManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.configHolderProvider = configHolderProvider;
    this.fragmentSelectorProvider = fragmentSelectorProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.interstitialManagerProvider = interstitialManagerProvider;
  }

  /**
   * Passes the providers to the constructor unchanged and in the same order.
   */
  public static MembersInjector<PagedMenuActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<FragmentSelector> fragmentSelectorProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<InterstitialManager> interstitialManagerProvider) {
    return new PagedMenuActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, configHolderProvider, fragmentSelectorProvider, navigationHelperProvider, bannerManagerProvider, interstitialManagerProvider);
  }

  /**
   * Values are fetched at call time. If a provider throws, the fields already set stay set and the
   * later ones stay unset. A provider returning null leaves that field null, since nothing here
   * checks the value.
   */
  @Override
  public void injectMembers(PagedMenuActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The config holder lives on MenuActivityParent, so its setter comes from that class's
    // injector.
    MenuActivityParent_MembersInjector.injectConfigHolder(instance, configHolderProvider.get());
    injectFragmentSelector(instance, fragmentSelectorProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectBannerManager(instance, bannerManagerProvider.get());
    injectInterstitialManager(instance, interstitialManagerProvider.get());
  }

  /**
   * These setters write the activity's fields directly, so those fields must be visible within
   * this package. Calling one alone sets that single field, null included.
   */
  public static void injectFragmentSelector(PagedMenuActivity instance,
      FragmentSelector fragmentSelector) {
    instance.fragmentSelector = fragmentSelector;
  }

  public static void injectNavigationHelper(PagedMenuActivity instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectBannerManager(PagedMenuActivity instance,
      BannerManager bannerManager) {
    instance.bannerManager = bannerManager;
  }

  public static void injectInterstitialManager(PagedMenuActivity instance,
      InterstitialManager interstitialManager) {
    instance.interstitialManager = interstitialManager;
  }
}
