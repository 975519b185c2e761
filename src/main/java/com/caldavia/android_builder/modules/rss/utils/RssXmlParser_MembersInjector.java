/*
 * Sets RssXmlParser's package-visible configHolder field after construction. injectMembers takes
 * the value from the provider on each call; the static injectConfigHolder takes it directly and is
 * what RssXmlParser_Factory uses.
 */
package com.caldavia.android_builder.modules.rss.utils;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RssXmlParser_MembersInjector implements MembersInjector<RssXmlParser> {
  private final Provider<ConfigHolder> configHolderProvider;

  public RssXmlParser_MembersInjector(Provider<ConfigHolder> configHolderProvider) {
    this.configHolderProvider = configHolderProvider;
  }

  public static MembersInjector<RssXmlParser> create(Provider<ConfigHolder> configHolderProvider) {
    return new RssXmlParser_MembersInjector(configHolderProvider);
  }

  @Override
  public void injectMembers(RssXmlParser instance) {
    injectConfigHolder(instance, configHolderProvider.get());
  }

  public static void injectConfigHolder(RssXmlParser instance, ConfigHolder configHolder) {
    // Overwrites any earlier value; a null argument is stored as given.
    instance.configHolder = configHolder;
  }
}
