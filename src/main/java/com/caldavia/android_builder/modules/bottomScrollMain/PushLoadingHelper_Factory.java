/*
 * Builds PushLoadingHelper objects from a ConfigHolder provider: get delegates to provideInstance,
 * which asks the provider for a ConfigHolder and constructs a new helper on every call.
 * newPushLoadingHelper skips the provider for callers that already hold a ConfigHolder.
 */
package com.caldavia.android_builder.modules.bottomScrollMain;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushLoadingHelper_Factory implements Factory<PushLoadingHelper> {
  private final Provider<ConfigHolder> configHolderProvider;

  public PushLoadingHelper_Factory(Provider<ConfigHolder> configHolderProvider) {
    this.configHolderProvider = configHolderProvider;
  }

  /**
   * Nothing is cached here, so two get calls yield two distinct helpers.
   */
  @Override
  public PushLoadingHelper get() {
    return provideInstance(configHolderProvider);
  }

  public static PushLoadingHelper provideInstance(Provider<ConfigHolder> configHolderProvider) {
    return new PushLoadingHelper(configHolderProvider.get());
  }

  public static PushLoadingHelper_Factory create(Provider<ConfigHolder> configHolderProvider) {
    return new PushLoadingHelper_Factory(configHolderProvider);
  }

  public static PushLoadingHelper newPushLoadingHelper(ConfigHolder configHolder) {
    return new PushLoadingHelper(configHolder);
  }
}
