/*
 * Registers a scoped subcomponent that injects ResellingModule fragments. Its builder is added to
 * the parent's fragment injector map under ResellingModule.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.reselling.ui.main.ResellingModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_ResellingModule.ResellingModuleSubcomponent.class)
public abstract class FragmentSelectorModule_ResellingModule {
  private FragmentSelectorModule_ResellingModule() {}

  /**
   * The key must match the fragment's class exactly for dispatching injection to pick this
   * factory, and a duplicate key fails compilation.
   */
  @Binds
  @IntoMap
  @FragmentKey(ResellingModule.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ResellingModuleSubcomponent.Builder builder);

  /**
   * ResellingBindingsModule's bindings come from the parent activity component.
   */
  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface ResellingModuleSubcomponent extends AndroidInjector<ResellingModule> {
    /**
     * create(fragment) seeds the fragment and builds a fresh subcomponent for each injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ResellingModule> {}
  }
}
