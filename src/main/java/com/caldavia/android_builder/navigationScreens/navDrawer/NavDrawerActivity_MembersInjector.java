/*
 * Fills the dependency fields of a NavDrawerActivity through Dagger's MembersInjector contract.
 * The constructor, or the static create factory, stores one Provider per dependency. injectMembers
 * then calls get() on each provider and passes the result to a setter. The two fragment injectors
 * go through DaggerAppCompatActivity_MembersInjector and the config holder goes through
 * MenuActivityParent_MembersInjector. The remaining nine values go through this class's own static
 * setters, which write the activity's fields directly. Because providers rather than values are
 * kept, one injector can serve many activity instances, and each instance gets whatever its
 * providers return at that moment.
 */
package com.caldavia.android_builder.navigationScreens.navDrawer;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.MenuActivityParent_MembersInjector;
import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.config.FragmentSelector;
import com.caldavia.android_builder.config.MenuListHelper;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.LegacyUtils;
import com.caldavia.android_builder.utils.NavigationHelper;
import com.caldavia.android_builder.utils.ads.BannerManager;
import com.caldavia.android_builder.utils.ads.InterstitialManager;
import com.caldavia.android_builder.utils.ui.UIHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class NavDrawerActivity_MembersInjector implements MembersInjector<NavDrawerActivity> {
  /**
   * Providers are held unresolved, so nothing is created until injectMembers runs. The support and
   * framework fragment injectors are kept apart because they serve the androidx Fragment type and
   * the platform android.app.Fragment type.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<FragmentSelector> fragmentSelectorProvider;

  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<MenuListHelper> menuListHelperProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<BannerManager> bannerManagerProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<InterstitialManager> interstitialManagerProvider;

  private final Provider<LegacyUtils> legacyUtilsProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  /**
   * Only stores the twelve providers. No get() is called here, so building the injector never
   * triggers creation of any dependency.
   */
  public NavDrawerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<FragmentSelector> fragmentSelectorProvider,
      Provider<UIHelper> uiHelperProvider, Provider<MenuListHelper> menuListHelperProvider,
      Provider<Picasso> picassoProvider, Provider<BannerManager> bannerManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<InterstitialManager> interstitialManagerProvider,
      Provider<LegacyUtils> legacyUtilsProvider, Provider<NavigationHelper> navigationHelperProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.configHolderProvider = configHolderProvider;
    this.fragmentSelectorProvider = fragmentSelectorProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.menuListHelperProvider = menuListHelperProvider;
    this.picassoProvider = picassoProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.interstitialManagerProvider = interstitialManagerProvider;
    this.legacyUtilsProvider = legacyUtilsProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  /**
   * Static factory that passes its arguments unchanged and in the same order to the constructor,
   * and returns the instance as the MembersInjector interface type.
   */
  public static MembersInjector<NavDrawerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<FragmentSelector> fragmentSelectorProvider,
      Provider<UIHelper> uiHelperProvider, Provider<MenuListHelper> menuListHelperProvider,
      Provider<Picasso> picassoProvider, Provider<BannerManager> bannerManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<InterstitialManager> interstitialManagerProvider,
      Provider<LegacyUtils> legacyUtilsProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new NavDrawerActivity_MembersInjector(supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider, configHolderProvider, fragmentSelectorProvider, uiHelperProvider, menuListHelperProvider, picassoProvider, bannerManagerProvider, schedulersProvider, interstitialManagerProvider, legacyUtilsProvider, navigationHelperProvider);
  }

  /**
   * Sets base-class members first and then this activity's own fields. Each line fetches its value
   * with get() at call time. If a provider throws, the fields set by earlier lines stay set and
   * the later ones stay unset.
   */
  @Override
  public void injectMembers(NavDrawerActivity instance) {
    // The two fragment injectors are members of DaggerAppCompatActivity, so their setters come
    // from that class's injector rather than this one.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The config holder is declared on MenuActivityParent and is set through that class's injector
    // in the same way.
    MenuActivityParent_MembersInjector.injectConfigHolder(instance, configHolderProvider.get());
    // From here on, each value goes to a field declared on NavDrawerActivity itself.
    injectFragmentSelector(instance, fragmentSelectorProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectMenuListHelper(instance, menuListHelperProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectBannerManager(instance, bannerManagerProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectInterstitialManager(instance, interstitialManagerProvider.get());
    injectLegacyUtils(instance, legacyUtilsProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }

  /**
   * Each static setter assigns the given value directly, null included. The target fields must
   * stay non-private for these writes from the same package to compile. Because the setters are
   * public and static, one can be called on its own to set a single field without any provider.
   */
  public static void injectFragmentSelector(NavDrawerActivity instance,
      FragmentSelector fragmentSelector) {
    instance.fragmentSelector = fragmentSelector;
  }

  public static void injectUiHelper(NavDrawerActivity instance, UIHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectMenuListHelper(NavDrawerActivity instance,
      MenuListHelper menuListHelper) {
    instance.menuListHelper = menuListHelper;
  }

  public static void injectPicasso(NavDrawerActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectBannerManager(NavDrawerActivity instance,
      BannerManager bannerManager) {
    instance.bannerManager = bannerManager;
  }

  /**
   * The BaseSchedulerProvider is stored in a field named schedulers, not one named after its type.
   */
  public static void injectSchedulers(NavDrawerActivity instance,
      BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectInterstitialManager(NavDrawerActivity instance,
      InterstitialManager interstitialManager) {
    instance.interstitialManager = interstitialManager;
  }

  public static void injectLegacyUtils(NavDrawerActivity instance, LegacyUtils legacyUtils) {
    instance.legacyUtils = legacyUtils;
  }

  public static void injectNavigationHelper(NavDrawerActivity instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }
}
