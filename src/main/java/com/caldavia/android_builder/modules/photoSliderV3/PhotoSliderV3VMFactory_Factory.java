/*
 * Builds PhotoSliderV3VMFactory objects for Dagger from a parser provider and a context provider.
 * get and provideInstance ask both providers and call the constructor each time; create only wraps
 * the providers, and newPhotoSliderV3VMFactory takes ready values instead.
 */
package com.caldavia.android_builder.modules.photoSliderV3;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoSliderV3VMFactory_Factory implements Factory<PhotoSliderV3VMFactory> {
  private final Provider<PhotoSliderV3XmlParser> xmlParserProvider;

  private final Provider<Context> contextProvider;

  public PhotoSliderV3VMFactory_Factory(
      Provider<PhotoSliderV3XmlParser> xmlParserProvider, Provider<Context> contextProvider) {
    this.xmlParserProvider = xmlParserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoSliderV3VMFactory get() {
    // No caching happens here: each get yields a new PhotoSliderV3VMFactory.
    return provideInstance(xmlParserProvider, contextProvider);
  }

  public static PhotoSliderV3VMFactory provideInstance(
      Provider<PhotoSliderV3XmlParser> xmlParserProvider, Provider<Context> contextProvider) {
    return new PhotoSliderV3VMFactory(xmlParserProvider.get(), contextProvider.get());
  }

  public static PhotoSliderV3VMFactory_Factory create(
      Provider<PhotoSliderV3XmlParser> xmlParserProvider, Provider<Context> contextProvider) {
    return new PhotoSliderV3VMFactory_Factory(xmlParserProvider, contextProvider);
  }

  /**
   * Skips the providers, for callers that already hold a parser and a context.
   */
  public static PhotoSliderV3VMFactory newPhotoSliderV3VMFactory(
      PhotoSliderV3XmlParser xmlParser, Context context) {
    return new PhotoSliderV3VMFactory(xmlParser, context);
  }
}
