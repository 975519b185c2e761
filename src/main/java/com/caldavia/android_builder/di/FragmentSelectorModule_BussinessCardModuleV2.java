/*
 * Supplies the injector for BussinessCardModuleV2 fragments by registering their subcomponent
 * builder under BussinessCardModuleV2.class in the fragment injector map.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.bussinessCard.BussinessCardModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_BussinessCardModuleV2.BussinessCardModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_BussinessCardModuleV2 {
  private FragmentSelectorModule_BussinessCardModuleV2() {}

  @Binds
  @IntoMap
  @FragmentKey(BussinessCardModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BussinessCardModuleV2Subcomponent.Builder builder);

  /**
   * A new subcomponent is built for every injected fragment instance, so fragment-scoped objects
   * are not shared between two BussinessCardModuleV2 instances.
   */
  @Subcomponent(modules = FragmentGenericModule.class)
  @FragmentScoped
  public interface BussinessCardModuleV2Subcomponent extends AndroidInjector<BussinessCardModuleV2> {
    /**
     * create(fragment) seeds the instance and then builds, so the fragment itself becomes
     * injectable within FragmentGenericModule.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BussinessCardModuleV2> {}
  }
}
