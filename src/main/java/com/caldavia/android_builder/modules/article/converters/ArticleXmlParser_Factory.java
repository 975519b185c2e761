/*
 * Supplies ArticleXmlParser objects to the injector. Each get call asks the Context provider for a
 * context and builds a new parser with it; create wraps a given provider in a new factory, and
 * newArticleXmlParser builds a parser from a context passed directly.
 */
package com.caldavia.android_builder.modules.article.converters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleXmlParser_Factory implements Factory<ArticleXmlParser> {
  private final Provider<Context> appContextProvider;

  public ArticleXmlParser_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ArticleXmlParser get() {
    return provideInstance(appContextProvider);
  }

  public static ArticleXmlParser provideInstance(Provider<Context> appContextProvider) {
    return new ArticleXmlParser(appContextProvider.get());
  }

  public static ArticleXmlParser_Factory create(Provider<Context> appContextProvider) {
    return new ArticleXmlParser_Factory(appContextProvider);
  }

  public static ArticleXmlParser newArticleXmlParser(Context appContext) {
    return new ArticleXmlParser(appContext);
  }
}
