/*
 * Dagger factory for UIHelper. get() calls provideInstance, which builds a new UIHelper with its
 * no-arg constructor and then fills its four fields through UIHelper_MembersInjector's static
 * setters. No instance is cached here, and each provider's get() runs once per build. newUIHelper
 * returns an object with no injected fields, so its methods that use context, hexMatcher or gUtils
 * cannot work.
 */
package com.caldavia.android_builder.utils.ui;

import android.content.Context;

import com.caldavia.android_builder.utils.GUtils;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UIHelper_Factory implements Factory<UIHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<HexMatcher> hexMatcherProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<GUtils> gUtilsProvider;

  public UIHelper_Factory(
      Provider<Context> contextProvider,
      Provider<HexMatcher> hexMatcherProvider,
      Provider<Picasso> picassoProvider,
      Provider<GUtils> gUtilsProvider) {
    this.contextProvider = contextProvider;
    this.hexMatcherProvider = hexMatcherProvider;
    this.picassoProvider = picassoProvider;
    this.gUtilsProvider = gUtilsProvider;
  }

  @Override
  public UIHelper get() {
    return provideInstance(
        contextProvider, hexMatcherProvider, picassoProvider, gUtilsProvider);
  }

  public static UIHelper provideInstance(
      Provider<Context> contextProvider,
      Provider<HexMatcher> hexMatcherProvider,
      Provider<Picasso> picassoProvider,
      Provider<GUtils> gUtilsProvider) {
    // Construction comes first because the dependencies are assigned to fields of the existing
    // object, not passed to the constructor.
    UIHelper instance = new UIHelper();
    UIHelper_MembersInjector.injectContext(instance, contextProvider.get());
    UIHelper_MembersInjector.injectHexMatcher(instance, hexMatcherProvider.get());
    UIHelper_MembersInjector.injectPicasso(instance, picassoProvider.get());
    UIHelper_MembersInjector.injectGUtils(instance, gUtilsProvider.get());
    return instance;
  }

  public static UIHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<HexMatcher> hexMatcherProvider,
      Provider<Picasso> picassoProvider,
      Provider<GUtils> gUtilsProvider) {
    return new UIHelper_Factory(contextProvider, hexMatcherProvider, picassoProvider, gUtilsProvider);
  }

  public static UIHelper newUIHelper() {
    return new UIHelper();
  }
}
