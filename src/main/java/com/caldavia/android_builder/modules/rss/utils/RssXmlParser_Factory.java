/*
 * Dagger factory that builds RssXmlParser in two steps. The constructor receives a LegacyUtils
 * from its provider, then the ConfigHolder field is set through RssXmlParser_MembersInjector. The
 * factory holds only the two providers, so each get() yields a new parser.
 */
package com.caldavia.android_builder.modules.rss.utils;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.utils.LegacyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RssXmlParser_Factory implements Factory<RssXmlParser> {
  private final Provider<LegacyUtils> legacyUtilsProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  public RssXmlParser_Factory(
      Provider<LegacyUtils> legacyUtilsProvider, Provider<ConfigHolder> configHolderProvider) {
    this.legacyUtilsProvider = legacyUtilsProvider;
    this.configHolderProvider = configHolderProvider;
  }

  @Override
  public RssXmlParser get() {
    return provideInstance(legacyUtilsProvider, configHolderProvider);
  }

  public static RssXmlParser provideInstance(
      Provider<LegacyUtils> legacyUtilsProvider, Provider<ConfigHolder> configHolderProvider) {
    // The constructor must run first, because the field can only be set on an object that already
    // exists.
    RssXmlParser instance = new RssXmlParser(legacyUtilsProvider.get());
    RssXmlParser_MembersInjector.injectConfigHolder(instance, configHolderProvider.get());
    return instance;
  }

  public static RssXmlParser_Factory create(
      Provider<LegacyUtils> legacyUtilsProvider, Provider<ConfigHolder> configHolderProvider) {
    return new RssXmlParser_Factory(legacyUtilsProvider, configHolderProvider);
  }

  /**
   * Builds a parser without setting configHolder. The caller must call
   * RssXmlParser_MembersInjector.injectConfigHolder before readXml reaches a fallback branch.
   */
  public static RssXmlParser newRssXmlParser(LegacyUtils legacyUtils) {
    return new RssXmlParser(legacyUtils);
  }
}
