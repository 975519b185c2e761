/*
 * Sets BannerManager's package-visible configHolder field, either through injectMembers(), which
 * reads the provider on each call, or through the static injectConfigHolder() that the factory
 * calls right after construction. Direct field assignment is why the field cannot be private.
 */
package com.caldavia.android_builder.utils.ads;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerManager_MembersInjector implements MembersInjector<BannerManager> {
  private final Provider<ConfigHolder> configHolderProvider;

  public BannerManager_MembersInjector(Provider<ConfigHolder> configHolderProvider) {
    this.configHolderProvider = configHolderProvider;
  }

  public static MembersInjector<BannerManager> create(Provider<ConfigHolder> configHolderProvider) {
    return new BannerManager_MembersInjector(configHolderProvider);
  }

  @Override
  public void injectMembers(BannerManager instance) {
    injectConfigHolder(instance, configHolderProvider.get());
  }

  public static void injectConfigHolder(BannerManager instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }
}
