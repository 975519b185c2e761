/*
 * Gives EcommercePaymentConfirmationV2 a dagger.android injector. A fragment-scoped subcomponent
 * is installed here, and its builder is bound into the fragment injector map under that class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.ecommerce_payment_confirmation.EcommercePaymentConfirmationV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_EcommercePaymentConfirmation.EcommercePaymentConfirmationV2Subcomponent.class)
public abstract class FragmentSelectorModule_EcommercePaymentConfirmation {
  private FragmentSelectorModule_EcommercePaymentConfirmation() {}

  /**
   * Keyed by EcommercePaymentConfirmationV2.class, so only an instance of exactly that class uses
   * this factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(EcommercePaymentConfirmationV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EcommercePaymentConfirmationV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface EcommercePaymentConfirmationV2Subcomponent extends AndroidInjector<EcommercePaymentConfirmationV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EcommercePaymentConfirmationV2> {}
  }
}
