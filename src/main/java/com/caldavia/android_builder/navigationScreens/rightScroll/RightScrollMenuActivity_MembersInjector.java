/*
 * Fills a RightScrollMenuActivity's injectable fields from seven providers that are stored when
 * the injector is built. Each call to injectMembers takes one value from every provider and passes
 * it to a setter. The two fragment injectors are written through the DaggerAppCompatActivity
 * helpers and the config holder through MenuActivityParent's helper. The fragment selector,
 * navigation helper and ad managers go through this class's own static setters, which other code
 * can also call alone to set a single field.
 */
package com.caldavia.android_builder.navigationScreens.rightScroll;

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

public final class RightScrollMenuActivity_MembersInjector implements MembersInjector<RightScrollMenuActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Injector for framework android.app fragments, kept separate from the AndroidX one above;
   * injectMembers writes both into the activity.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<FragmentSelector> fragmentSelectorProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<InterstitialManager> interstitialManagerProvider;

  private final Provider<BannerManager> bannerManagerProvider;

  /**
   * Only stores the providers; none of them is asked for a value until injectMembers runs.
   */
  public RightScrollMenuActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider, Provider<FragmentSelector> fragmentSelectorProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<InterstitialManager> interstitialManagerProvider,
      Provider<BannerManager> bannerManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.configHolderProvider = configHolderProvider;
    this.fragmentSelectorProvider = fragmentSelectorProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.interstitialManagerProvider = interstitialManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  /**
   * Static entry point that returns a new injector on every call, taking the providers in the same
   * order as the constructor.
   */
  public static MembersInjector<RightScrollMenuActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider, Provider<FragmentSelector> fragmentSelectorProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<InterstitialManager> interstitialManagerProvider,
      Provider<BannerManager> bannerManagerProvider) {
    return new RightScrollMenuActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, configHolderProvider, fragmentSelectorProvider, navigationHelperProvider, interstitialManagerProvider, bannerManagerProvider);
  }

  @Override
  public void injectMembers(RightScrollMenuActivity instance) {
    // Fields owned higher up the class chain are set first through their owners' helpers, then
    // this activity's own fields. Each provider's get() runs once per call, so a binding that is
    // not scoped gives every injected activity its own object.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    MenuActivityParent_MembersInjector.injectConfigHolder(instance, configHolderProvider.get());
    injectFragmentSelector(instance, fragmentSelectorProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectInterstitialManager(instance, interstitialManagerProvider.get());
    injectBannerManager(instance, bannerManagerProvider.get());
  }

  /**
   * Plain field write with no null check, so a null argument is stored as is; the target field
   * must be visible within this package for this assignment to compile.
   */
  public static void injectFragmentSelector(RightScrollMenuActivity instance,
      FragmentSelector fragmentSelector) {
    instance.fragmentSelector = fragmentSelector;
  }

  public static void injectNavigationHelper(RightScrollMenuActivity instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectInterstitialManager(RightScrollMenuActivity instance,
      InterstitialManager interstitialManager) {
    instance.interstitialManager = interstitialManager;
  }

  public static void injectBannerManager(RightScrollMenuActivity instance,
      BannerManager bannerManager) {
    instance.bannerManager = bannerManager;
  }
}
