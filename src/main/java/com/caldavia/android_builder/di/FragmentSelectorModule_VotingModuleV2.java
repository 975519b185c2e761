/*
 * Registers a subcomponent that injects VotingModuleV2 fragments. Its builder is added to the
 * parent component's fragment injector map under VotingModuleV2.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.voting.VotingModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_VotingModuleV2.VotingModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_VotingModuleV2 {
  private FragmentSelectorModule_VotingModuleV2() {}

  /**
   * The Builder serves directly as the AndroidInjector.Factory, so the method has no body.
   */
  @Binds
  @IntoMap
  @FragmentKey(VotingModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      VotingModuleV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface VotingModuleV2Subcomponent extends AndroidInjector<VotingModuleV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VotingModuleV2> {}
  }
}
