/*
 * Wires PosterModuleV2 fragments into dagger-android injection. The subcomponent declared below is
 * bound into the parent's map of fragment injector factories under PosterModuleV2.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.poster.PosterModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_PosterModuleV2.PosterModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_PosterModuleV2 {
  private FragmentSelectorModule_PosterModuleV2() {}

  /**
   * Dagger hands back the Builder itself as the factory. A second binding with the same fragment
   * key would fail at compile time.
   */
  @Binds
  @IntoMap
  @FragmentKey(PosterModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PosterModuleV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface PosterModuleV2Subcomponent extends AndroidInjector<PosterModuleV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PosterModuleV2> {}
  }
}
