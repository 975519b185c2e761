/*
 * Populates a MainApplication with fourteen dependencies, each pulled from its own provider when
 * injectMembers runs. The first six are the dispatching injectors for activities, broadcast
 * receivers, framework fragments, services, content providers and androidx fragments, and they are
 * written through the DaggerApplication field setters of two packages. The other eight are app
 * services that the static inject methods below write straight into the application's own fields.
 * Those static setters are public and keep no state, so each can assign a single field without an
 * injector instance.
 */
package com.caldavia.android_builder;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.config.NewMenuParser;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.CacheManager;
import com.caldavia.android_builder.utils.FirebaseManager;
import com.caldavia.android_builder.utils.GeneralXmlParserV2;
import com.caldavia.android_builder.utils.HttpUtils;
import com.caldavia.android_builder.utils.LegacyUtils;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      broadcastReceiverInjectorProvider;

  /**
   * In this file the imported Fragment is the framework android.app.Fragment; the androidx type
   * appears fully qualified on the support field below.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>>
      contentProviderInjectorProvider;

  private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
      supportFragmentInjectorProvider;

  /**
   * From here on the providers supply the application's own services rather than the base-class
   * injectors.
   */
  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NewMenuParser> newMenuParserProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<LegacyUtils> legacyUtilsProvider;

  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<HttpUtils> httpUtilsProvider;

  private final Provider<GeneralXmlParserV2> generalXmlParserV2Provider;

  /**
   * Only stores the fourteen providers in parameter order; no provider is queried until
   * injectMembers runs.
   */
  public MainApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
          supportFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NewMenuParser> newMenuParserProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<LegacyUtils> legacyUtilsProvider,
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<GeneralXmlParserV2> generalXmlParserV2Provider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.configHolderProvider = configHolderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.newMenuParserProvider = newMenuParserProvider;
    this.schedulersProvider = schedulersProvider;
    this.legacyUtilsProvider = legacyUtilsProvider;
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.generalXmlParserV2Provider = generalXmlParserV2Provider;
  }

  /**
   * Static factory that forwards the same fourteen providers, in the same order, to the
   * constructor.
   */
  public static MembersInjector<MainApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
          supportFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NewMenuParser> newMenuParserProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<LegacyUtils> legacyUtilsProvider,
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<GeneralXmlParserV2> generalXmlParserV2Provider) {
    return new MainApplication_MembersInjector(
        activityInjectorProvider,
        broadcastReceiverInjectorProvider,
        fragmentInjectorProvider,
        serviceInjectorProvider,
        contentProviderInjectorProvider,
        supportFragmentInjectorProvider,
        configHolderProvider,
        cacheManagerProvider,
        newMenuParserProvider,
        schedulersProvider,
        legacyUtilsProvider,
        firebaseManagerProvider,
        httpUtilsProvider,
        generalXmlParserV2Provider);
  }

  /**
   * Writes the base-class injectors first, then the eight app fields, calling get() on each
   * provider exactly once per injection.
   */
  @Override
  public void injectMembers(MainApplication instance) {
    // The five framework injectors go through the dagger.android DaggerApplication setters, one
    // provider each.
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, activityInjectorProvider.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverInjectorProvider.get());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, serviceInjectorProvider.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderInjectorProvider.get());
    // Calls the base class's setInjected, which takes no dependency; it runs after the five
    // framework injectors are in place and before the support-fragment injector.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Fully qualified because the support DaggerApplication_MembersInjector shares its simple name
    // with the imported dagger.android one; this call sets the androidx fragment injector.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    // App-level fields are assigned only after all base-class injectors, and in the same order as
    // the constructor parameters.
    MainApplication_MembersInjector.injectConfigHolder(instance, configHolderProvider.get());
    MainApplication_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    MainApplication_MembersInjector.injectNewMenuParser(
        instance, newMenuParserProvider.get());
    MainApplication_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    MainApplication_MembersInjector.injectLegacyUtils(instance, legacyUtilsProvider.get());
    MainApplication_MembersInjector.injectFirebaseManager(instance, firebaseManagerProvider.get());
    MainApplication_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    MainApplication_MembersInjector.injectGeneralXmlParserV2(
        instance, generalXmlParserV2Provider.get());
  }

  /**
   * Plain field write with no null check; because this class reads instance.configHolder directly,
   * that field on MainApplication cannot be private.
   */
  public static void injectConfigHolder(MainApplication instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }

  /**
   * Assigns the cache manager directly; passing null simply leaves the field null.
   */
  public static void injectCacheManager(MainApplication instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  /**
   * Direct write of the menu parser field, with no validation of the argument.
   */
  public static void injectNewMenuParser(
      MainApplication instance, NewMenuParser newMenuParser) {
    instance.newMenuParser = newMenuParser;
  }

  /**
   * Stores the scheduler provider in the application's schedulers field as given.
   */
  public static void injectSchedulers(
      MainApplication instance, BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * Direct field write; a later call replaces the earlier value.
   */
  public static void injectLegacyUtils(MainApplication instance, LegacyUtils legacyUtils) {
    instance.legacyUtils = legacyUtils;
  }

  /**
   * Assigns the Firebase manager field with no check on the argument.
   */
  public static void injectFirebaseManager(
      MainApplication instance, FirebaseManager firebaseManager) {
    instance.firebaseManager = firebaseManager;
  }

  /**
   * Direct write of the HTTP helper field.
   */
  public static void injectHttpUtils(MainApplication instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  /**
   * Last setter used by injectMembers; it writes the XML parser field directly.
   */
  public static void injectGeneralXmlParserV2(
      MainApplication instance, GeneralXmlParserV2 generalXmlParserV2) {
    instance.generalXmlParserV2 = generalXmlParserV2;
  }
}
