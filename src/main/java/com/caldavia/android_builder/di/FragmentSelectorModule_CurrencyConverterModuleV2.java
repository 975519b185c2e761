/*
 * Registers the injector for the CurrencyConverterModuleV2 fragment with dagger.android. The
 * subcomponent builder goes into the fragment-injector map under that fragment's class, so a
 * dispatching injector can find it and build a subcomponent that injects the fragment.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.currencyConverter.CurrencyConverterModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_CurrencyConverterModuleV2.CurrencyConverterModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_CurrencyConverterModuleV2 {
  private FragmentSelectorModule_CurrencyConverterModuleV2() {}

  @Binds
  @IntoMap
  @FragmentKey(CurrencyConverterModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CurrencyConverterModuleV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface CurrencyConverterModuleV2Subcomponent extends AndroidInjector<CurrencyConverterModuleV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CurrencyConverterModuleV2> {}
  }
}
