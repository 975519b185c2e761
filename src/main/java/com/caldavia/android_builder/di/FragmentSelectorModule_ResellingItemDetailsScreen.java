/*
 * Declares the injector for ResellingItemDetailsScreen fragments. The subcomponent's builder is
 * bound into the parent's fragment injector map under ResellingItemDetailsScreen.class, and
 * dispatching injection selects it by the fragment's runtime class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.reselling.ui.itemDetails.ResellingItemDetailsScreen;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_ResellingItemDetailsScreen.ResellingItemDetailsScreenSubcomponent.class)
public abstract class FragmentSelectorModule_ResellingItemDetailsScreen {
  private FragmentSelectorModule_ResellingItemDetailsScreen() {}

  @Binds
  @IntoMap
  @FragmentKey(ResellingItemDetailsScreen.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ResellingItemDetailsScreenSubcomponent.Builder builder);

  /**
   * ResellingBindingsModule's bindings come from the parent activity component.
   */
  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface ResellingItemDetailsScreenSubcomponent extends AndroidInjector<ResellingItemDetailsScreen> {
    /**
     * The builder is seeded with the fragment before build, so the fragment can be injected into
     * its own bindings.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ResellingItemDetailsScreen> {}
  }
}
