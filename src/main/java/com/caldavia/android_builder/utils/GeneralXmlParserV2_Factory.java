/*
 * Dagger Factory for GeneralXmlParserV2 that stores a Context provider and a ParsingUtilsProvider
 * provider and resolves both only when an instance is requested.
 */
package com.caldavia.android_builder.utils;

import android.content.Context;

import com.caldavia.android_builder.utils.xmlParsing.ParsingUtilsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralXmlParserV2_Factory implements Factory<GeneralXmlParserV2> {
  private final Provider<Context> contextProvider;

  private final Provider<ParsingUtilsProvider> utilsProvider;

  /**
   * Construction only stores the providers.
   */
  public GeneralXmlParserV2_Factory(
      Provider<Context> contextProvider, Provider<ParsingUtilsProvider> utilsProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
  }

  /**
   * Each call fetches both dependencies, context first, and builds a new parser.
   */
  @Override
  public GeneralXmlParserV2 get() {
    return provideInstance(contextProvider, utilsProvider);
  }

  public static GeneralXmlParserV2 provideInstance(
      Provider<Context> contextProvider, Provider<ParsingUtilsProvider> utilsProvider) {
    return new GeneralXmlParserV2(contextProvider.get(), utilsProvider.get());
  }

  public static GeneralXmlParserV2_Factory create(
      Provider<Context> contextProvider, Provider<ParsingUtilsProvider> utilsProvider) {
    return new GeneralXmlParserV2_Factory(contextProvider, utilsProvider);
  }

  /**
   * Builds a parser from ready values, without using the providers.
   */
  public static GeneralXmlParserV2 newGeneralXmlParserV2(
      Context context, ParsingUtilsProvider utils) {
    return new GeneralXmlParserV2(context, utils);
  }
}
