/*
 * Dagger factory for PhotoSliderV3XmlParser: each get asks the context provider and constructs a
 * new parser with that context, and newPhotoSliderV3XmlParser does the same from a context it is
 * given.
 */
package com.caldavia.android_builder.modules.photoSliderV3;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoSliderV3XmlParser_Factory implements Factory<PhotoSliderV3XmlParser> {
  private final Provider<Context> contextProvider;

  public PhotoSliderV3XmlParser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoSliderV3XmlParser get() {
    return provideInstance(contextProvider);
  }

  public static PhotoSliderV3XmlParser provideInstance(Provider<Context> contextProvider) {
    return new PhotoSliderV3XmlParser(contextProvider.get());
  }

  /**
   * Only stores the provider; nothing is built until get is called.
   */
  public static PhotoSliderV3XmlParser_Factory create(Provider<Context> contextProvider) {
    return new PhotoSliderV3XmlParser_Factory(contextProvider);
  }

  public static PhotoSliderV3XmlParser newPhotoSliderV3XmlParser(Context context) {
    return new PhotoSliderV3XmlParser(context);
  }
}
