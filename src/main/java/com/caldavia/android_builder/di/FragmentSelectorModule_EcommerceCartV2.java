/*
 * Makes EcommerceCartV2 injectable through dagger.android. The module installs a subcomponent for
 * that fragment and binds its builder into the map of fragment injector factories, keyed by the
 * fragment's class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.ecommerce_cart.EcommerceCartV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_EcommerceCartV2.EcommerceCartV2Subcomponent.class)
public abstract class FragmentSelectorModule_EcommerceCartV2 {
  private FragmentSelectorModule_EcommerceCartV2() {}

  /**
   * A second binding with the same class key anywhere in the graph fails at compile time.
   */
  @Binds
  @IntoMap
  @FragmentKey(EcommerceCartV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EcommerceCartV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface EcommerceCartV2Subcomponent extends AndroidInjector<EcommerceCartV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EcommerceCartV2> {}
  }
}
