/*
 * Supplies the injector for BkNewBookingDoneView; the class takes its name from the
 * bkNewBookingConfirmView method rather than from the fragment type.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.booking.view.BkNewBookingDoneView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_BkNewBookingConfirmView.BkNewBookingDoneViewSubcomponent.class)
public abstract class FragmentSelectorModule_BkNewBookingConfirmView {
  private FragmentSelectorModule_BkNewBookingConfirmView() {}

  /**
   * Lookup goes by the key BkNewBookingDoneView.class, so the mismatched outer class name does not
   * change which fragment is injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(BkNewBookingDoneView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BkNewBookingDoneViewSubcomponent.Builder builder);

  @Subcomponent(modules = FragmentGenericModule.class)
  @FragmentScoped
  public interface BkNewBookingDoneViewSubcomponent extends AndroidInjector<BkNewBookingDoneView> {
    /**
     * Calling create(fragment) on this builder seeds the fragment instance into the subcomponent
     * before building it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BkNewBookingDoneView> {}
  }
}
