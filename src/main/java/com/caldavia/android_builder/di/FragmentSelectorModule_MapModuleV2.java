/*
 * Lets dagger.android inject MapModuleV2 fragments by binding the builder of a per-fragment
 * subcomponent into the fragment factory map under MapModuleV2.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.map.MapModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_MapModuleV2.MapModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_MapModuleV2 {
  private FragmentSelectorModule_MapModuleV2() {}

  /**
   * Dagger rejects the graph at compile time if another entry uses the same key.
   */
  @Binds
  @IntoMap
  @FragmentKey(MapModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MapModuleV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface MapModuleV2Subcomponent extends AndroidInjector<MapModuleV2> {
    /**
     * The builder is an abstract class so that Dagger can implement its inherited methods.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MapModuleV2> {}
  }
}
