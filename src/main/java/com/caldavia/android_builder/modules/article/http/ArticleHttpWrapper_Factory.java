/*
 * Builds ArticleHttpWrapper instances for the injector. get() pulls a CaldaviaService from the
 * held provider and passes it to the constructor, so each call yields a new wrapper. The static
 * helpers build either the factory from a provider or a wrapper from a ready service.
 */
package com.caldavia.android_builder.modules.article.http;

import com.caldavia.android_builder.retrofitHttp.CaldaviaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleHttpWrapper_Factory implements Factory<ArticleHttpWrapper> {
  private final Provider<CaldaviaService> serviceProvider;

  public ArticleHttpWrapper_Factory(Provider<CaldaviaService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ArticleHttpWrapper get() {
    return provideInstance(serviceProvider);
  }

  public static ArticleHttpWrapper provideInstance(Provider<CaldaviaService> serviceProvider) {
    return new ArticleHttpWrapper(serviceProvider.get());
  }

  public static ArticleHttpWrapper_Factory create(Provider<CaldaviaService> serviceProvider) {
    return new ArticleHttpWrapper_Factory(serviceProvider);
  }

  /**
   * Skips providers entirely, so the caller must already hold the service.
   */
  public static ArticleHttpWrapper newArticleHttpWrapper(CaldaviaService service) {
    return new ArticleHttpWrapper(service);
  }
}
