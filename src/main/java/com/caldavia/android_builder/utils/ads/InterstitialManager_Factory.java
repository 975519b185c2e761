package com.caldavia.android_builder.utils.ads;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for InterstitialManager, which has a package-private empty constructor and two
 * field-injected dependencies. provideInstance() constructs it and then sets schedulers and
 * configHolder through the members injector, resolving each provider once per call, so every get()
 * yields a new, fully injected manager. newInterstitialManager() returns an instance with both
 * fields unset, which loadInterstitial() needs before use.
 */
public final class InterstitialManager_Factory implements Factory<InterstitialManager> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  public InterstitialManager_Factory(Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<ConfigHolder> configHolderProvider) {
    this.schedulersProvider = schedulersProvider;
    this.configHolderProvider = configHolderProvider;
  }

  @Override
  public InterstitialManager get() {
    return provideInstance(schedulersProvider, configHolderProvider);
  }

  public static InterstitialManager provideInstance(
      Provider<BaseSchedulerProvider> schedulersProvider, Provider<ConfigHolder> configHolderProvider) {
    InterstitialManager instance = new InterstitialManager();
    // Schedulers are injected before configHolder; both must be set before loadInterstitial()
    // dereferences them.
    InterstitialManager_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    InterstitialManager_MembersInjector.injectConfigHolder(instance, configHolderProvider.get());
    return instance;
  }

  public static InterstitialManager_Factory create(
      Provider<BaseSchedulerProvider> schedulersProvider, Provider<ConfigHolder> configHolderProvider) {
    return new InterstitialManager_Factory(schedulersProvider, configHolderProvider);
  }

  public static InterstitialManager newInterstitialManager() {
    return new InterstitialManager();
  }
}
