/*
 * Fills a SplashScreenV2's injectable fields from seven providers that are stored when the
 * injector is built. Each call to injectMembers takes one value from every provider. The two
 * fragment injectors are written through the DaggerAppCompatActivity helpers. The config holder,
 * privacy alert and permission managers, scheduler provider and web view XML parser are written
 * through this class's own static setters. Those setters can also be called alone to set one field
 * directly.
 */
package com.caldavia.android_builder.navigationScreens.splash;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.generic.PrivacyAlertManager;
import com.caldavia.android_builder.modules.webView.WebViewXmlParser;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.PrivacyPermissionsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashScreenV2_MembersInjector implements MembersInjector<SplashScreenV2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<PrivacyAlertManager> privacyAlertManagerProvider;

  private final Provider<PrivacyPermissionsManager> privacyPermissionsManagerProvider;

  /**
   * Typed as the BaseSchedulerProvider interface, so whichever implementation the object graph
   * binds is accepted here.
   */
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<WebViewXmlParser> webViewXmlParserProvider;

  /**
   * Only stores the providers; no values are fetched until injectMembers runs.
   */
  public SplashScreenV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<PrivacyAlertManager> privacyAlertManagerProvider,
      Provider<PrivacyPermissionsManager> privacyPermissionsManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<WebViewXmlParser> webViewXmlParserProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.configHolderProvider = configHolderProvider;
    this.privacyAlertManagerProvider = privacyAlertManagerProvider;
    this.privacyPermissionsManagerProvider = privacyPermissionsManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.webViewXmlParserProvider = webViewXmlParserProvider;
  }

  /**
   * Static entry point that returns a new injector on every call, taking the providers in the same
   * order as the constructor.
   */
  public static MembersInjector<SplashScreenV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<PrivacyAlertManager> privacyAlertManagerProvider,
      Provider<PrivacyPermissionsManager> privacyPermissionsManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<WebViewXmlParser> webViewXmlParserProvider) {
    return new SplashScreenV2_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, configHolderProvider, privacyAlertManagerProvider, privacyPermissionsManagerProvider, schedulersProvider, webViewXmlParserProvider);
  }

  @Override
  public void injectMembers(SplashScreenV2 instance) {
    // The fragment injectors owned by the base activity class are set first, then the splash
    // screen's own fields. Each provider's get() runs once per call, so an unscoped binding gives
    // every injected splash screen its own object.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Unlike the right-scroll menu injector, the config holder is written through this class's own
    // setter, straight into a field on SplashScreenV2.
    injectConfigHolder(instance, configHolderProvider.get());
    injectPrivacyAlertManager(instance, privacyAlertManagerProvider.get());
    injectPrivacyPermissionsManager(instance, privacyPermissionsManagerProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectWebViewXmlParser(instance, webViewXmlParserProvider.get());
  }

  /**
   * Plain field write with no null check; a null argument is stored as is, and the field must be
   * visible in this package for the assignment to compile.
   */
  public static void injectConfigHolder(SplashScreenV2 instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }

  public static void injectPrivacyAlertManager(SplashScreenV2 instance,
      PrivacyAlertManager privacyAlertManager) {
    instance.privacyAlertManager = privacyAlertManager;
  }

  public static void injectPrivacyPermissionsManager(SplashScreenV2 instance,
      PrivacyPermissionsManager privacyPermissionsManager) {
    instance.privacyPermissionsManager = privacyPermissionsManager;
  }

  /**
   * The instance receives whichever provider implementation was supplied, so its computation, io
   * and ui schedulers come from that object.
   */
  public static void injectSchedulers(SplashScreenV2 instance, BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectWebViewXmlParser(SplashScreenV2 instance,
      WebViewXmlParser webViewXmlParser) {
    instance.webViewXmlParser = webViewXmlParser;
  }
}
