/*
 * Wires EcommerceModifyUserV2 into dagger.android. When such a fragment asks to be injected, the
 * dispatching injector looks up its class in the factory map, finds this subcomponent's builder,
 * and builds a subcomponent to inject it.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.ecommerce_modify_user.EcommerceModifyUserV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_EcommerceModifyUserV2.EcommerceModifyUserV2Subcomponent.class)
public abstract class FragmentSelectorModule_EcommerceModifyUserV2 {
  private FragmentSelectorModule_EcommerceModifyUserV2() {}

  @Binds
  @IntoMap
  @FragmentKey(EcommerceModifyUserV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EcommerceModifyUserV2Subcomponent.Builder builder);

  /**
   * Every lookup creates a new subcomponent, so this scope ends with the one fragment instance it
   * injected.
   */
  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface EcommerceModifyUserV2Subcomponent extends AndroidInjector<EcommerceModifyUserV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EcommerceModifyUserV2> {}
  }
}
