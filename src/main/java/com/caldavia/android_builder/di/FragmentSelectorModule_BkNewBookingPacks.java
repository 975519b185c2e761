/*
 * Supplies the injector for BkNewBookingPacksView through a fragment-scoped subcomponent with
 * FragmentGenericModule; the class is named after the bkNewBookingPacks method.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.booking.view.BkNewBookingPacksView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_BkNewBookingPacks.BkNewBookingPacksViewSubcomponent.class)
public abstract class FragmentSelectorModule_BkNewBookingPacks {
  /**
   * The class only carries annotations and abstract bindings for Dagger to read, so it is never
   * constructed.
   */
  private FragmentSelectorModule_BkNewBookingPacks() {}

  @Binds
  @IntoMap
  @FragmentKey(BkNewBookingPacksView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BkNewBookingPacksViewSubcomponent.Builder builder);

  @Subcomponent(modules = FragmentGenericModule.class)
  @FragmentScoped
  public interface BkNewBookingPacksViewSubcomponent extends AndroidInjector<BkNewBookingPacksView> {
    /**
     * Extending AndroidInjector.Builder supplies seedInstance and create, so the map value is a
     * factory that builds one subcomponent per BkNewBookingPacksView instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BkNewBookingPacksView> {}
  }
}
