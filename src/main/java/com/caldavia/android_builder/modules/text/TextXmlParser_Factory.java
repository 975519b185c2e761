/*
 * Dagger factory for TextXmlParser that holds no state. create returns one shared factory, while
 * get, provideInstance and newTextXmlParser each construct a new parser.
 */
package com.caldavia.android_builder.modules.text;

import dagger.internal.Factory;

public final class TextXmlParser_Factory implements Factory<TextXmlParser> {
  private static final TextXmlParser_Factory INSTANCE = new TextXmlParser_Factory();

  @Override
  public TextXmlParser get() {
    return provideInstance();
  }

  public static TextXmlParser provideInstance() {
    return new TextXmlParser();
  }

  public static TextXmlParser_Factory create() {
    return INSTANCE;
  }

  public static TextXmlParser newTextXmlParser() {
    return new TextXmlParser();
  }
}
