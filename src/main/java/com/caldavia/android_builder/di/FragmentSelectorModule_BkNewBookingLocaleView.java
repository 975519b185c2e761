/*
 * Supplies the injector for BKNewBookingPlacesView; the class is named after the
 * bkNewBookingLocaleView method, not after the fragment type.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.booking.view.BKNewBookingPlacesView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_BkNewBookingLocaleView.BKNewBookingPlacesViewSubcomponent.class)
public abstract class FragmentSelectorModule_BkNewBookingLocaleView {
  private FragmentSelectorModule_BkNewBookingLocaleView() {}

  /**
   * The key BKNewBookingPlacesView.class must match the fragment's runtime class exactly, because
   * the lookup does not walk superclasses.
   */
  @Binds
  @IntoMap
  @FragmentKey(BKNewBookingPlacesView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BKNewBookingPlacesViewSubcomponent.Builder builder);

  /**
   * The subcomponent and builder names follow the fragment type; only the outer class follows the
   * method name.
   */
  @Subcomponent(modules = FragmentGenericModule.class)
  @FragmentScoped
  public interface BKNewBookingPlacesViewSubcomponent extends AndroidInjector<BKNewBookingPlacesView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BKNewBookingPlacesView> {}
  }
}
