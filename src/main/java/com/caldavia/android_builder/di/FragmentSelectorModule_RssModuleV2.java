/*
 * Registers a subcomponent that injects RssModuleV2 fragments. Its builder is added to the parent
 * component's fragment injector map under RssModuleV2.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.rss.RssModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_RssModuleV2.RssModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_RssModuleV2 {
  private FragmentSelectorModule_RssModuleV2() {}

  /**
   * The Builder acts as the factory, so the method needs no body.
   */
  @Binds
  @IntoMap
  @FragmentKey(RssModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RssModuleV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface RssModuleV2Subcomponent extends AndroidInjector<RssModuleV2> {
    /**
     * The builder is seeded with the fragment, then builds a new scoped subcomponent for each
     * injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RssModuleV2> {}
  }
}
