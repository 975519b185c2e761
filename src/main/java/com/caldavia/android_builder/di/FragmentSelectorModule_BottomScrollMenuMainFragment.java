/*
 * Supplies the injector for BottomScrollMenuMainFragment and registers it in the dagger.android
 * fragment map, backed by a fragment-scoped subcomponent that installs FragmentGenericModule.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.bottomScrollMain.BottomScrollMenuMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent in the module annotation is what makes Dagger generate it as a child of
 * the including component.
 */
@Module(subcomponents = FragmentSelectorModule_BottomScrollMenuMainFragment.BottomScrollMenuMainFragmentSubcomponent.class)
public abstract class FragmentSelectorModule_BottomScrollMenuMainFragment {
  private FragmentSelectorModule_BottomScrollMenuMainFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(BottomScrollMenuMainFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BottomScrollMenuMainFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = FragmentGenericModule.class)
  @FragmentScoped
  public interface BottomScrollMenuMainFragmentSubcomponent extends AndroidInjector<BottomScrollMenuMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BottomScrollMenuMainFragment> {}
  }
}
