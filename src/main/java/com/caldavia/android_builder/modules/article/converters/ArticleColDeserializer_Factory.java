/*
 * Supplies ArticleColDeserializer objects to the injector: create returns one shared factory,
 * while get, provideInstance and newArticleColDeserializer each construct a new deserializer.
 */
package com.caldavia.android_builder.modules.article.converters;

import dagger.internal.Factory;

public final class ArticleColDeserializer_Factory implements Factory<ArticleColDeserializer> {
  private static final ArticleColDeserializer_Factory INSTANCE = new ArticleColDeserializer_Factory();

  @Override
  public ArticleColDeserializer get() {
    return provideInstance();
  }

  public static ArticleColDeserializer provideInstance() {
    return new ArticleColDeserializer();
  }

  public static ArticleColDeserializer_Factory create() {
    return INSTANCE;
  }

  public static ArticleColDeserializer newArticleColDeserializer() {
    return new ArticleColDeserializer();
  }
}
