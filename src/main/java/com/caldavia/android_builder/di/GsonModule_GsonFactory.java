/*
 * Dagger factory that supplies the Gson built by GsonModule.gson. Both get and provideInstance
 * pull an ArticleColDeserializer from the provider, and proxyGson then calls the module method and
 * rejects a null result. The factory caches nothing, so each get call resolves the deserializer
 * again and builds a new Gson.
 */
package com.caldavia.android_builder.di;

import com.caldavia.android_builder.modules.article.converters.ArticleColDeserializer;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonModule_GsonFactory implements Factory<Gson> {
  private final GsonModule module;

  private final Provider<ArticleColDeserializer> articleColDeserializerProvider;

  public GsonModule_GsonFactory(
      GsonModule module, Provider<ArticleColDeserializer> articleColDeserializerProvider) {
    this.module = module;
    this.articleColDeserializerProvider = articleColDeserializerProvider;
  }

  @Override
  public Gson get() {
    return provideInstance(module, articleColDeserializerProvider);
  }

  /**
   * Being static, this can be called without a factory instance.
   */
  public static Gson provideInstance(
      GsonModule module, Provider<ArticleColDeserializer> articleColDeserializerProvider) {
    return proxyGson(module, articleColDeserializerProvider.get());
  }

  public static GsonModule_GsonFactory create(
      GsonModule module, Provider<ArticleColDeserializer> articleColDeserializerProvider) {
    return new GsonModule_GsonFactory(module, articleColDeserializerProvider);
  }

  public static Gson proxyGson(GsonModule instance, ArticleColDeserializer articleColDeserializer) {
    // Throws NullPointerException with this message if gson() returns null.
    return Preconditions.checkNotNull(instance.gson(articleColDeserializer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
