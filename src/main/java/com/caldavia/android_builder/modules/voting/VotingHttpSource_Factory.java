/*
 * Creates VotingHttpSource instances for the injection graph. Each get() call asks the stored
 * provider for a CaldaviaService and builds a new source around it. The static create and
 * newVotingHttpSource methods let callers build either the factory or a source directly, with or
 * without a provider.
 */
package com.caldavia.android_builder.modules.voting;

import com.caldavia.android_builder.retrofitHttp.CaldaviaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VotingHttpSource_Factory implements Factory<VotingHttpSource> {
  private final Provider<CaldaviaService> caldaviaServiceProvider;

  public VotingHttpSource_Factory(Provider<CaldaviaService> caldaviaServiceProvider) {
    this.caldaviaServiceProvider = caldaviaServiceProvider;
  }

  @Override
  public VotingHttpSource get() {
    return provideInstance(caldaviaServiceProvider);
  }

  /**
   * Calls get() on the provider once for each instance built. Whether sources share one service
   * therefore depends on how that provider is scoped.
   */
  public static VotingHttpSource provideInstance(
      Provider<CaldaviaService> caldaviaServiceProvider) {
    return new VotingHttpSource(caldaviaServiceProvider.get());
  }

  public static VotingHttpSource_Factory create(
      Provider<CaldaviaService> caldaviaServiceProvider) {
    return new VotingHttpSource_Factory(caldaviaServiceProvider);
  }

  public static VotingHttpSource newVotingHttpSource(CaldaviaService caldaviaService) {
    return new VotingHttpSource(caldaviaService);
  }
}
