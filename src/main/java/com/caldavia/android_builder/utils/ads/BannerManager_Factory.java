/*
 * Dagger factory for BannerManager, which has an empty injected constructor and a field-injected
 * ConfigHolder, so provideInstance() constructs it and then sets the field through the members
 * injector. newBannerManager() returns an object with that field unset, so callers must assign
 * configHolder before loadBanner().
 */
package com.caldavia.android_builder.utils.ads;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerManager_Factory implements Factory<BannerManager> {
  private final Provider<ConfigHolder> configHolderProvider;

  public BannerManager_Factory(Provider<ConfigHolder> configHolderProvider) {
    this.configHolderProvider = configHolderProvider;
  }

  @Override
  public BannerManager get() {
    return provideInstance(configHolderProvider);
  }

  public static BannerManager provideInstance(Provider<ConfigHolder> configHolderProvider) {
    BannerManager instance = new BannerManager();
    BannerManager_MembersInjector.injectConfigHolder(instance, configHolderProvider.get());
    return instance;
  }

  public static BannerManager_Factory create(Provider<ConfigHolder> configHolderProvider) {
    return new BannerManager_Factory(configHolderProvider);
  }

  public static BannerManager newBannerManager() {
    return new BannerManager();
  }
}
