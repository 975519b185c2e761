/*
 * Registers a Dagger subcomponent for RestaurantMenuModuleV2 fragments. Its builder is added to
 * the parent component's fragment injector map under RestaurantMenuModuleV2.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.restaurantMenu.RestaurantMenuModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_RestaurantMenuModuleV2.RestaurantMenuModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_RestaurantMenuModuleV2 {
  private FragmentSelectorModule_RestaurantMenuModuleV2() {}

  /**
   * Binds the Builder as the map value, so Dagger needs no factory method body.
   */
  @Binds
  @IntoMap
  @FragmentKey(RestaurantMenuModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RestaurantMenuModuleV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface RestaurantMenuModuleV2Subcomponent extends AndroidInjector<RestaurantMenuModuleV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RestaurantMenuModuleV2> {}
  }
}
