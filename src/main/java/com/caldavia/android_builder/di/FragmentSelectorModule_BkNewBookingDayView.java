/*
 * Supplies the injector for the BkNewBookingDayView fragment through a fragment-scoped
 * subcomponent that installs FragmentGenericModule.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.booking.view.BkNewBookingDayView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_BkNewBookingDayView.BkNewBookingDayViewSubcomponent.class)
public abstract class FragmentSelectorModule_BkNewBookingDayView {
  private FragmentSelectorModule_BkNewBookingDayView() {}

  @Binds
  @IntoMap
  @FragmentKey(BkNewBookingDayView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BkNewBookingDayViewSubcomponent.Builder builder);

  /**
   * Scoped bindings created here last for one injected BkNewBookingDayView.
   */
  @Subcomponent(modules = FragmentGenericModule.class)
  @FragmentScoped
  public interface BkNewBookingDayViewSubcomponent extends AndroidInjector<BkNewBookingDayView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BkNewBookingDayView> {}
  }
}
