/*
 * Fills the dependencies of an ArticleModuleV2 instance: injectMembers resolves each provider once
 * per call and writes the results straight into the fragment's fields. The child fragment injector
 * is set first through the DaggerFragment injector, followed by the http wrapper, converter,
 * parser and config holder. Because it assigns fields directly, it must live in the same package
 * as the fragment, and those fields must stay non-private.
 */
package com.caldavia.android_builder.modules.article;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.article.converters.ArticleJsonToHtmlConverter;
import com.caldavia.android_builder.modules.article.converters.ArticleXmlParser;
import com.caldavia.android_builder.modules.article.http.ArticleHttpWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ArticleModuleV2_MembersInjector implements MembersInjector<ArticleModuleV2> {
  /**
   * Supplies the injector that the fragment's base class uses for its child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ArticleHttpWrapper> articleHttpWrapperProvider;

  private final Provider<ArticleJsonToHtmlConverter> articleJsonToHtmlConverterProvider;

  private final Provider<ArticleXmlParser> articleXmlParserProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ArticleModuleV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ArticleHttpWrapper> articleHttpWrapperProvider,
      Provider<ArticleJsonToHtmlConverter> articleJsonToHtmlConverterProvider,
      Provider<ArticleXmlParser> articleXmlParserProvider,
      Provider<ConfigHolder> configHolderProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.articleHttpWrapperProvider = articleHttpWrapperProvider;
    this.articleJsonToHtmlConverterProvider = articleJsonToHtmlConverterProvider;
    this.articleXmlParserProvider = articleXmlParserProvider;
    this.configHolderProvider = configHolderProvider;
  }

  /**
   * Static entry point that returns a new injector over the given providers, the same as calling
   * the constructor.
   */
  public static MembersInjector<ArticleModuleV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ArticleHttpWrapper> articleHttpWrapperProvider,
      Provider<ArticleJsonToHtmlConverter> articleJsonToHtmlConverterProvider,
      Provider<ArticleXmlParser> articleXmlParserProvider,
      Provider<ConfigHolder> configHolderProvider) {
    return new ArticleModuleV2_MembersInjector(childFragmentInjectorProvider, articleHttpWrapperProvider, articleJsonToHtmlConverterProvider, articleXmlParserProvider, configHolderProvider);
  }

  @Override
  public void injectMembers(ArticleModuleV2 instance) {
    // Each get() here is a separate resolution, so unscoped bindings yield a new object for every
    // injected fragment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectArticleHttpWrapper(instance, articleHttpWrapperProvider.get());
    injectArticleJsonToHtmlConverter(instance, articleJsonToHtmlConverterProvider.get());
    injectArticleXmlParser(instance, articleXmlParserProvider.get());
    injectConfigHolder(instance, configHolderProvider.get());
  }

  /**
   * These static setters let other code inject a single field without building this injector. Each
   * one overwrites the field with whatever it is given, including null.
   */
  public static void injectArticleHttpWrapper(ArticleModuleV2 instance,
      ArticleHttpWrapper articleHttpWrapper) {
    instance.articleHttpWrapper = articleHttpWrapper;
  }

  public static void injectArticleJsonToHtmlConverter(ArticleModuleV2 instance,
      ArticleJsonToHtmlConverter articleJsonToHtmlConverter) {
    instance.articleJsonToHtmlConverter = articleJsonToHtmlConverter;
  }

  public static void injectArticleXmlParser(ArticleModuleV2 instance,
      ArticleXmlParser articleXmlParser) {
    instance.articleXmlParser = articleXmlParser;
  }

  /**
   * handleState later reads this config holder to pick the WebView base URL.
   */
  public static void injectConfigHolder(ArticleModuleV2 instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }
}
