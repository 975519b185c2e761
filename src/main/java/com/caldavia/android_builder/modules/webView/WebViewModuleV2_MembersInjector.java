/*
 * Fills the injected fields of a WebViewModuleV2 fragment. It sets the child fragment injector the
 * fragment inherits from the Dagger fragment base, then the WebViewXmlParser that onViewCreated
 * uses to read the page URL. Each injectMembers call asks both providers for a value, so the
 * bindings behind them decide whether instances are shared between fragments.
 */
package com.caldavia.android_builder.modules.webView;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class WebViewModuleV2_MembersInjector implements MembersInjector<WebViewModuleV2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<WebViewXmlParser> webViewXmlParserProvider;

  public WebViewModuleV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<WebViewXmlParser> webViewXmlParserProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.webViewXmlParserProvider = webViewXmlParserProvider;
  }

  public static MembersInjector<WebViewModuleV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<WebViewXmlParser> webViewXmlParserProvider) {
    return new WebViewModuleV2_MembersInjector(childFragmentInjectorProvider, webViewXmlParserProvider);
  }

  @Override
  public void injectMembers(WebViewModuleV2 instance) {
    // The inherited base-class field is set through the base class's own injector helper; this
    // class's field follows.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectWebViewXmlParser(instance, webViewXmlParserProvider.get());
  }

  public static void injectWebViewXmlParser(WebViewModuleV2 instance,
      WebViewXmlParser webViewXmlParser) {
    // Assigns the package-private field directly. It must be set before onViewCreated runs, or the
    // parseUrl call there fails on a null reference.
    instance.webViewXmlParser = webViewXmlParser;
  }
}
