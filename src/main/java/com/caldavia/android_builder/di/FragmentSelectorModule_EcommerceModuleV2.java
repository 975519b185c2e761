/*
 * Lets EcommerceModuleV2 fragments be injected by dagger.android by mapping the fragment's class
 * to the builder of a subcomponent that injects it with FragmentGenericModule's bindings.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.ecommerce.EcommerceModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_EcommerceModuleV2.EcommerceModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_EcommerceModuleV2 {
  /**
   * Because the class is abstract and its constructor private, it cannot be instantiated.
   */
  private FragmentSelectorModule_EcommerceModuleV2() {}

  /**
   * The key must be the fragment's exact runtime class; a subclass instance would not find this
   * entry.
   */
  @Binds
  @IntoMap
  @FragmentKey(EcommerceModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EcommerceModuleV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface EcommerceModuleV2Subcomponent extends AndroidInjector<EcommerceModuleV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EcommerceModuleV2> {}
  }
}
