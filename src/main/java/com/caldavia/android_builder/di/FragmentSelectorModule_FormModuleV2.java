/*
 * Registers the FormModuleV2 fragment for dagger.android injection by putting its subcomponent
 * builder into the fragment factory map under FormModuleV2.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.form.FormModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_FormModuleV2.FormModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_FormModuleV2 {
  private FragmentSelectorModule_FormModuleV2() {}

  @Binds
  @IntoMap
  @FragmentKey(FormModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FormModuleV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface FormModuleV2Subcomponent extends AndroidInjector<FormModuleV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FormModuleV2> {}
  }
}
