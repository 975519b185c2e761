/*
 * Supplies the injector for BkNewBookingTimesView; the class name uses the singular Time from the
 * bkNewBookingTimeView method, while the fragment type is plural.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.booking.view.BkNewBookingTimesView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_BkNewBookingTimeView.BkNewBookingTimesViewSubcomponent.class)
public abstract class FragmentSelectorModule_BkNewBookingTimeView {
  private FragmentSelectorModule_BkNewBookingTimeView() {}

  /**
   * Keyed by BkNewBookingTimesView.class, which dagger.android compares against the class of the
   * fragment being injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(BkNewBookingTimesView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BkNewBookingTimesViewSubcomponent.Builder builder);

  @Subcomponent(modules = FragmentGenericModule.class)
  @FragmentScoped
  public interface BkNewBookingTimesViewSubcomponent extends AndroidInjector<BkNewBookingTimesView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BkNewBookingTimesView> {}
  }
}
