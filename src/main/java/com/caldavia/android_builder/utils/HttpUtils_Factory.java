/*
 * Dagger Factory for HttpUtils. With no dependencies, one shared factory serves all callers, and
 * each get builds a new HttpUtils.
 */
package com.caldavia.android_builder.utils;

import dagger.internal.Factory;

public final class HttpUtils_Factory implements Factory<HttpUtils> {
  private static final HttpUtils_Factory INSTANCE = new HttpUtils_Factory();

  @Override
  public HttpUtils get() {
    return provideInstance();
  }

  public static HttpUtils provideInstance() {
    return new HttpUtils();
  }

  public static HttpUtils_Factory create() {
    return INSTANCE;
  }

  public static HttpUtils newHttpUtils() {
    return new HttpUtils();
  }
}
