/*
 * Registers PersonalCardModuleV2 for injection. The module installs a subcomponent for that
 * fragment and binds its builder as the injector factory stored under the fragment's class in
 * dagger.android's map.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.personalCard.PersonalCardModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_PersonalCardModuleV2.PersonalCardModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_PersonalCardModuleV2 {
  private FragmentSelectorModule_PersonalCardModuleV2() {}

  @Binds
  @IntoMap
  @FragmentKey(PersonalCardModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PersonalCardModuleV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface PersonalCardModuleV2Subcomponent extends AndroidInjector<PersonalCardModuleV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PersonalCardModuleV2> {}
  }
}
