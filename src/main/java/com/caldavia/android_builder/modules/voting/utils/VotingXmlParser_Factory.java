/*
 * Builds VotingXmlParser instances for Dagger in two steps: the no-argument constructor, then
 * field injection of the Context through VotingXmlParser_MembersInjector.
 */
package com.caldavia.android_builder.modules.voting.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VotingXmlParser_Factory implements Factory<VotingXmlParser> {
  private final Provider<Context> contextProvider;

  public VotingXmlParser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VotingXmlParser get() {
    return provideInstance(contextProvider);
  }

  public static VotingXmlParser provideInstance(Provider<Context> contextProvider) {
    VotingXmlParser instance = new VotingXmlParser();
    // Must run before parseDataSource is called, because the parser opens its assets through this
    // field and the field is null after construction alone.
    VotingXmlParser_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static VotingXmlParser_Factory create(Provider<Context> contextProvider) {
    return new VotingXmlParser_Factory(contextProvider);
  }

  /**
   * Returns an instance whose context field is still unset, so the caller must inject it before
   * parsing.
   */
  public static VotingXmlParser newVotingXmlParser() {
    return new VotingXmlParser();
  }
}
