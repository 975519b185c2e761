/*
 * Dagger members injector that assigns UIHelper's four injected fields. injectMembers sets all of
 * them at once, and the static setters, which UIHelper_Factory also calls, set them one at a time.
 * The setters write package-private fields directly, which works because this class is in the same
 * package as UIHelper.
 */
package com.caldavia.android_builder.utils.ui;

import android.content.Context;

import com.caldavia.android_builder.utils.GUtils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UIHelper_MembersInjector implements MembersInjector<UIHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<HexMatcher> hexMatcherProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<GUtils> gUtilsProvider;

  public UIHelper_MembersInjector(
      Provider<Context> contextProvider,
      Provider<HexMatcher> hexMatcherProvider,
      Provider<Picasso> picassoProvider,
      Provider<GUtils> gUtilsProvider) {
    this.contextProvider = contextProvider;
    this.hexMatcherProvider = hexMatcherProvider;
    this.picassoProvider = picassoProvider;
    this.gUtilsProvider = gUtilsProvider;
  }

  public static MembersInjector<UIHelper> create(
      Provider<Context> contextProvider,
      Provider<HexMatcher> hexMatcherProvider,
      Provider<Picasso> picassoProvider,
      Provider<GUtils> gUtilsProvider) {
    return new UIHelper_MembersInjector(
        contextProvider, hexMatcherProvider, picassoProvider, gUtilsProvider);
  }

  @Override
  public void injectMembers(UIHelper instance) {
    injectContext(instance, contextProvider.get());
    injectHexMatcher(instance, hexMatcherProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectGUtils(instance, gUtilsProvider.get());
  }

  public static void injectContext(UIHelper instance, Context context) {
    instance.context = context;
  }

  /**
   * Takes Object and casts it, so passing anything other than a HexMatcher fails with
   * ClassCastException at this assignment.
   */
  public static void injectHexMatcher(UIHelper instance, Object hexMatcher) {
    instance.hexMatcher = (HexMatcher) hexMatcher;
  }

  public static void injectPicasso(UIHelper instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectGUtils(UIHelper instance, GUtils gUtils) {
    instance.gUtils = gUtils;
  }
}
