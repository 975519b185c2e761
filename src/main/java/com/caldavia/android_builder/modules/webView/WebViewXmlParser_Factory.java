/*
 * Builds WebViewXmlParser instances for Dagger by passing a Context from the provider to the
 * constructor on each get call.
 */
package com.caldavia.android_builder.modules.webView;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewXmlParser_Factory implements Factory<WebViewXmlParser> {
  private final Provider<Context> contextProvider;

  public WebViewXmlParser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebViewXmlParser get() {
    return provideInstance(contextProvider);
  }

  public static WebViewXmlParser provideInstance(Provider<Context> contextProvider) {
    return new WebViewXmlParser(contextProvider.get());
  }

  public static WebViewXmlParser_Factory create(Provider<Context> contextProvider) {
    return new WebViewXmlParser_Factory(contextProvider);
  }

  /**
   * Constructs directly from a Context the caller already holds, without going through a provider.
   */
  public static WebViewXmlParser newWebViewXmlParser(Context _context) {
    return new WebViewXmlParser(_context);
  }
}
