/*
 * Supplies the injector for BkNewBookingConfirmationView, a type separate from
 * BkNewBookingDoneView, through its own fragment-scoped subcomponent with FragmentGenericModule.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.booking.view.BkNewBookingConfirmationView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here makes Dagger generate it as a child of the component that includes
 * this module, which gives it access to that parent's bindings.
 */
@Module(subcomponents = FragmentSelectorModule_BkNewBookingConfirmationView.BkNewBookingConfirmationViewSubcomponent.class)
public abstract class FragmentSelectorModule_BkNewBookingConfirmationView {
  private FragmentSelectorModule_BkNewBookingConfirmationView() {}

  @Binds
  @IntoMap
  @FragmentKey(BkNewBookingConfirmationView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BkNewBookingConfirmationViewSubcomponent.Builder builder);

  @Subcomponent(modules = FragmentGenericModule.class)
  @FragmentScoped
  public interface BkNewBookingConfirmationViewSubcomponent extends AndroidInjector<BkNewBookingConfirmationView> {
    /**
     * The fragment seeded through this builder becomes injectable inside FragmentGenericModule.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BkNewBookingConfirmationView> {}
  }
}
