/*
 * Dagger members injector that fills TextModuleV2's four injected dependencies from providers.
 * injectMembers first sets the child fragment injector through DaggerFragment_MembersInjector,
 * then sets the parser, LegacyUtils and ConfigHolder fields in turn. The static inject methods let
 * a caller set any one field on its own. Each injectMembers call pulls a value from every
 * provider.
 */
package com.caldavia.android_builder.modules.text;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.utils.LegacyUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TextModuleV2_MembersInjector implements MembersInjector<TextModuleV2> {
  /**
   * Supplies the child fragment injector, which is set through DaggerFragment_MembersInjector
   * rather than through a static method of this class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<TextXmlParser> xmlParserProvider;

  private final Provider<LegacyUtils> legacyUtilsProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  public TextModuleV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TextXmlParser> xmlParserProvider,
      Provider<LegacyUtils> legacyUtilsProvider,
      Provider<ConfigHolder> configHolderProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.xmlParserProvider = xmlParserProvider;
    this.legacyUtilsProvider = legacyUtilsProvider;
    this.configHolderProvider = configHolderProvider;
  }

  public static MembersInjector<TextModuleV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TextXmlParser> xmlParserProvider,
      Provider<LegacyUtils> legacyUtilsProvider,
      Provider<ConfigHolder> configHolderProvider) {
    return new TextModuleV2_MembersInjector(
        childFragmentInjectorProvider,
        xmlParserProvider,
        legacyUtilsProvider,
        configHolderProvider);
  }

  @Override
  public void injectMembers(TextModuleV2 instance) {
    // The four assignments are independent of each other, so none of them reads a value set by
    // another.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectXmlParser(instance, xmlParserProvider.get());
    injectLegacyUtils(instance, legacyUtilsProvider.get());
    injectConfigHolder(instance, configHolderProvider.get());
  }

  /**
   * Takes Object and casts it, so passing anything other than a TextXmlParser throws
   * ClassCastException here.
   */
  public static void injectXmlParser(TextModuleV2 instance, Object xmlParser) {
    instance.xmlParser = (TextXmlParser) xmlParser;
  }

  public static void injectLegacyUtils(TextModuleV2 instance, LegacyUtils legacyUtils) {
    instance.legacyUtils = legacyUtils;
  }

  /**
   * Like the other setters, this replaces the field without any check; null is stored as given.
   */
  public static void injectConfigHolder(TextModuleV2 instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }
}
