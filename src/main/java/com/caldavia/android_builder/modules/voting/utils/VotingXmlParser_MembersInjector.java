/*
 * Sets the context field of an existing VotingXmlParser. It does this either from a held provider
 * through injectMembers, or directly through the static injectContext, which the factory also
 * calls.
 */
package com.caldavia.android_builder.modules.voting.utils;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VotingXmlParser_MembersInjector implements MembersInjector<VotingXmlParser> {
  private final Provider<Context> contextProvider;

  public VotingXmlParser_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<VotingXmlParser> create(Provider<Context> contextProvider) {
    return new VotingXmlParser_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(VotingXmlParser instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(VotingXmlParser instance, Context context) {
    // Writes the package-private field directly, so this class has to stay in the same package as
    // VotingXmlParser.
    instance.context = context;
  }
}
