/*
 * Dagger Factory for FirebaseManager holding six providers: context, push web service, config
 * holder, preferences, scheduler provider and notification configurator. Nothing is resolved at
 * construction; each get asks every provider for a value and passes them to the FirebaseManager
 * constructor in that fixed order. create wraps the providers in a factory, and newFirebaseManager
 * builds an instance from ready values.
 */
package com.caldavia.android_builder.utils;

import android.content.Context;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.push.PushWebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseManager_Factory implements Factory<FirebaseManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PushWebService> pushWSProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<NotificationConfigurator> configuratorProvider;

  /**
   * Only stores the providers; no dependency is fetched here.
   */
  public FirebaseManager_Factory(
      Provider<Context> contextProvider,
      Provider<PushWebService> pushWSProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<Prefs> prefsProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<NotificationConfigurator> configuratorProvider) {
    this.contextProvider = contextProvider;
    this.pushWSProvider = pushWSProvider;
    this.configHolderProvider = configHolderProvider;
    this.prefsProvider = prefsProvider;
    this.schedulersProvider = schedulersProvider;
    this.configuratorProvider = configuratorProvider;
  }

  /**
   * Builds a new FirebaseManager on every call and queries each provider once per call.
   */
  @Override
  public FirebaseManager get() {
    // Delegates to provideInstance, so the instance and static paths build in the same way.
    return provideInstance(
        contextProvider,
        pushWSProvider,
        configHolderProvider,
        prefsProvider,
        schedulersProvider,
        configuratorProvider);
  }

  public static FirebaseManager provideInstance(
      Provider<Context> contextProvider,
      Provider<PushWebService> pushWSProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<Prefs> prefsProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<NotificationConfigurator> configuratorProvider) {
    // The argument order must match the FirebaseManager constructor: context, push service, config
    // holder, prefs, schedulers, configurator.
    return new FirebaseManager(
        contextProvider.get(),
        pushWSProvider.get(),
        configHolderProvider.get(),
        prefsProvider.get(),
        schedulersProvider.get(),
        configuratorProvider.get());
  }

  public static FirebaseManager_Factory create(
      Provider<Context> contextProvider,
      Provider<PushWebService> pushWSProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<Prefs> prefsProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<NotificationConfigurator> configuratorProvider) {
    return new FirebaseManager_Factory(
        contextProvider,
        pushWSProvider,
        configHolderProvider,
        prefsProvider,
        schedulersProvider,
        configuratorProvider);
  }

  /**
   * Direct construction from values that are already resolved, with no providers involved.
   */
  public static FirebaseManager newFirebaseManager(
      Context context,
      PushWebService pushWS,
      ConfigHolder configHolder,
      Prefs prefs,
      BaseSchedulerProvider schedulers,
      NotificationConfigurator configurator) {
    return new FirebaseManager(context, pushWS, configHolder, prefs, schedulers, configurator);
  }
}
