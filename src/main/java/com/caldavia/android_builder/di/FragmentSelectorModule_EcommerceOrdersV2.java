/*
 * Binds EcommerceOrdersV2's injector into dagger.android. This module installs the subcomponent
 * declared below, and that subcomponent's builder becomes the map value for the fragment's class
 * key.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.ecommerce_orders.EcommerceOrdersV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_EcommerceOrdersV2.EcommerceOrdersV2Subcomponent.class)
public abstract class FragmentSelectorModule_EcommerceOrdersV2 {
  private FragmentSelectorModule_EcommerceOrdersV2() {}

  @Binds
  @IntoMap
  @FragmentKey(EcommerceOrdersV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EcommerceOrdersV2Subcomponent.Builder builder);

  /**
   * Its only listed module is FragmentGenericModule, so the fragment sees those bindings plus
   * whatever the parent component exposes.
   */
  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface EcommerceOrdersV2Subcomponent extends AndroidInjector<EcommerceOrdersV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EcommerceOrdersV2> {}
  }
}
