/*
 * Fills InterstitialManager's two package-visible injected fields, schedulers and configHolder.
 * injectMembers() reads both providers on every call and overwrites whatever the fields held; the
 * static injectSchedulers() and injectConfigHolder() each assign one field from a value already in
 * hand and are what the factory uses after construction.
 */
package com.caldavia.android_builder.utils.ads;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterstitialManager_MembersInjector implements MembersInjector<InterstitialManager> {
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  public InterstitialManager_MembersInjector(Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<ConfigHolder> configHolderProvider) {
    this.schedulersProvider = schedulersProvider;
    this.configHolderProvider = configHolderProvider;
  }

  public static MembersInjector<InterstitialManager> create(
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<ConfigHolder> configHolderProvider) {
    return new InterstitialManager_MembersInjector(schedulersProvider, configHolderProvider);
  }

  @Override
  public void injectMembers(InterstitialManager instance) {
    // Each provider is read fresh here, so whether repeated injection hands back the same object
    // depends on how the providers are scoped.
    injectSchedulers(instance, schedulersProvider.get());
    injectConfigHolder(instance, configHolderProvider.get());
  }

  public static void injectSchedulers(InterstitialManager instance,
      BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectConfigHolder(InterstitialManager instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }
}
