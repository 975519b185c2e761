/*
 * Supplies Picasso by resolving the application Context from its provider and passing it to
 * PicassoModule.picasso. Nothing is cached here; the singleton behaviour comes from the scope on
 * the module method, which the component applies around this factory.
 */
package com.caldavia.android_builder.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoModule_PicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  public PicassoModule_PicassoFactory(PicassoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    return provideInstance(module, contextProvider);
  }

  public static Picasso provideInstance(PicassoModule module, Provider<Context> contextProvider) {
    // The Context is fetched on every call, so the provider is consulted each time get() runs.
    return proxyPicasso(module, contextProvider.get());
  }

  public static PicassoModule_PicassoFactory create(PicassoModule module,
      Provider<Context> contextProvider) {
    return new PicassoModule_PicassoFactory(module, contextProvider);
  }

  public static Picasso proxyPicasso(PicassoModule instance, Context context) {
    return Preconditions.checkNotNull(instance.picasso(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
