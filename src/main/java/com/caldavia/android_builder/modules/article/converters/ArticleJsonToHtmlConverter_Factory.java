/*
 * Supplies ArticleJsonToHtmlConverter objects to the injector: create returns one shared factory,
 * and get, provideInstance and newArticleJsonToHtmlConverter each construct a new converter with
 * no dependencies.
 */
package com.caldavia.android_builder.modules.article.converters;

import dagger.internal.Factory;

public final class ArticleJsonToHtmlConverter_Factory implements Factory<ArticleJsonToHtmlConverter> {
  private static final ArticleJsonToHtmlConverter_Factory INSTANCE = new ArticleJsonToHtmlConverter_Factory();

  @Override
  public ArticleJsonToHtmlConverter get() {
    return provideInstance();
  }

  public static ArticleJsonToHtmlConverter provideInstance() {
    return new ArticleJsonToHtmlConverter();
  }

  public static ArticleJsonToHtmlConverter_Factory create() {
    return INSTANCE;
  }

  public static ArticleJsonToHtmlConverter newArticleJsonToHtmlConverter() {
    return new ArticleJsonToHtmlConverter();
  }
}
