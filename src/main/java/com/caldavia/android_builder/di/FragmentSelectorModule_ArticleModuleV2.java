/*
 * Registers the injector factory for ArticleModuleV2 by hand in the dagger.android fragment map,
 * backed by a fragment-scoped subcomponent that installs FragmentGenericModule.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.article.ArticleModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_ArticleModuleV2.ArticleModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_ArticleModuleV2 {
  private FragmentSelectorModule_ArticleModuleV2() {}

  /**
   * Binding the subcomponent builder itself works because AndroidInjector.Builder is an
   * AndroidInjector.Factory, and the key ArticleModuleV2.class is what the injection lookup
   * matches.
   */
  @Binds
  @IntoMap
  @FragmentKey(ArticleModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ArticleModuleV2Subcomponent.Builder builder);

  @Subcomponent(modules = FragmentGenericModule.class)
  @FragmentScoped
  public interface ArticleModuleV2Subcomponent extends AndroidInjector<ArticleModuleV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticleModuleV2> {}
  }
}
