/*
 * Declares the injector for ResellingFilterScreen fragments. Its builder goes into the parent
 * component's fragment injector map under ResellingFilterScreen.class, so dispatching injection
 * can find it by the fragment's class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.reselling.ui.filter.ResellingFilterScreen;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_ResellingFilterScreen.ResellingFilterScreenSubcomponent.class)
public abstract class FragmentSelectorModule_ResellingFilterScreen {
  private FragmentSelectorModule_ResellingFilterScreen() {}

  /**
   * Exposes the Builder as a generic AndroidInjector.Factory. A duplicate key for the same
   * fragment class would be a compile error.
   */
  @Binds
  @IntoMap
  @FragmentKey(ResellingFilterScreen.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ResellingFilterScreenSubcomponent.Builder builder);

  /**
   * ResellingBindingsModule's bindings come from the parent activity component.
   */
  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface ResellingFilterScreenSubcomponent extends AndroidInjector<ResellingFilterScreen> {
    /**
     * create(fragment) calls seedInstance with the fragment and then build, so each screen gets
     * its own scoped graph.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ResellingFilterScreen> {}
  }
}
