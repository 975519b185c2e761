/*
 * Contributes EcommerceLoginV2 to dagger.android's fragment injection. Its subcomponent builder is
 * bound as the factory for that class, and the subcomponent takes its bindings from
 * FragmentGenericModule.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.ecommerce_login.EcommerceLoginV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_EcommerceLoginV2.EcommerceLoginV2Subcomponent.class)
public abstract class FragmentSelectorModule_EcommerceLoginV2 {
  private FragmentSelectorModule_EcommerceLoginV2() {}

  @Binds
  @IntoMap
  @FragmentKey(EcommerceLoginV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EcommerceLoginV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface EcommerceLoginV2Subcomponent extends AndroidInjector<EcommerceLoginV2> {
    /**
     * AndroidInjector.Builder is itself an AndroidInjector.Factory, which is why it can be bound
     * to the factory type above.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EcommerceLoginV2> {}
  }
}
