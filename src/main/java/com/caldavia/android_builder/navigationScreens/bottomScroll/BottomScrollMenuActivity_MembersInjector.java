/*
 * Fills every injected field of a BottomScrollMenuActivity from seven providers. injectMembers
 * works from the outermost base class inward: first the two fragment injectors held by the Dagger
 * activity base, then the ConfigHolder held by MenuActivityParent, then the four fields declared
 * on the activity itself. Each provider is asked once per injectMembers call, so whether
 * activities share an instance depends on the bindings behind the providers, not on this class.
 */
package com.caldavia.android_builder.navigationScreens.bottomScroll;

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

public final class BottomScrollMenuActivity_MembersInjector implements MembersInjector<BottomScrollMenuActivity> {
  /**
   * Supplies the androidx fragment injector, which is separate from the framework
   * android.app.Fragment one below.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The framework android.app.Fragment variant is written fully qualified because the Fragment
   * import already names the androidx class.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<FragmentSelector> fragmentSelectorProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<BannerManager> bannerManagerProvider;

  private final Provider<InterstitialManager> interstitialManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public BottomScrollMenuActivity_MembersInjector(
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
   * Same as the constructor, but returned as the MembersInjector interface so callers need no
   * reference to this concrete type.
   */
  public static MembersInjector<BottomScrollMenuActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<FragmentSelector> fragmentSelectorProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<InterstitialManager> interstitialManagerProvider) {
    return new BottomScrollMenuActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, configHolderProvider, fragmentSelectorProvider, navigationHelperProvider, bannerManagerProvider, interstitialManagerProvider);
  }

  @Override
  public void injectMembers(BottomScrollMenuActivity instance) {
    // The two fragment injectors belong to the Dagger activity base class, so they are set through
    // that base's static injector helpers.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // ConfigHolder is a field of MenuActivityParent, so it is set through that class's injector
    // rather than through a helper here.
    MenuActivityParent_MembersInjector.injectConfigHolder(instance, configHolderProvider.get());
    // The remaining four fields are declared on BottomScrollMenuActivity itself and are set by the
    // static helpers below.
    injectFragmentSelector(instance, fragmentSelectorProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectBannerManager(instance, bannerManagerProvider.get());
    injectInterstitialManager(instance, interstitialManagerProvider.get());
  }

  /**
   * Each static helper assigns one package-private field directly, so this class must stay in the
   * activity's package. Other code can also call these helpers to set a field without a provider.
   */
  public static void injectFragmentSelector(BottomScrollMenuActivity instance,
      FragmentSelector fragmentSelector) {
    instance.fragmentSelector = fragmentSelector;
  }

  public static void injectNavigationHelper(BottomScrollMenuActivity instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectBannerManager(BottomScrollMenuActivity instance,
      BannerManager bannerManager) {
    instance.bannerManager = bannerManager;
  }

  public static void injectInterstitialManager(BottomScrollMenuActivity instance,
      InterstitialManager interstitialManager) {
    instance.interstitialManager = interstitialManager;
  }
}
