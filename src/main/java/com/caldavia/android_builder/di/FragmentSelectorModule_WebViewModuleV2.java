/*
 * Declares the injector for WebViewModuleV2 fragments. The subcomponent's builder is bound into
 * the parent's fragment injector map under WebViewModuleV2.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.webView.WebViewModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_WebViewModuleV2.WebViewModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_WebViewModuleV2 {
  private FragmentSelectorModule_WebViewModuleV2() {}

  /**
   * The Builder is the map value, and a duplicate key for this class fails compilation.
   */
  @Binds
  @IntoMap
  @FragmentKey(WebViewModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      WebViewModuleV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface WebViewModuleV2Subcomponent extends AndroidInjector<WebViewModuleV2> {
    /**
     * create(fragment) seeds the fragment, then builds a new scoped subcomponent for it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewModuleV2> {}
  }
}
