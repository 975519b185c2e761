/*
 * Declares the injector for RightScrollMenuMainFragment. The subcomponent's builder is placed in
 * the parent component's fragment injector map under RightScrollMenuMainFragment.class, and
 * dispatching injection looks it up there.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.rightScrollMain.RightScrollMenuMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_RightScrollMenuMainFragment.RightScrollMenuMainFragmentSubcomponent.class)
public abstract class FragmentSelectorModule_RightScrollMenuMainFragment {
  private FragmentSelectorModule_RightScrollMenuMainFragment() {}

  /**
   * The Builder serves directly as the AndroidInjector.Factory. A repeated key for this class
   * would fail compilation.
   */
  @Binds
  @IntoMap
  @FragmentKey(RightScrollMenuMainFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RightScrollMenuMainFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface RightScrollMenuMainFragmentSubcomponent extends AndroidInjector<RightScrollMenuMainFragment> {
    /**
     * The builder is seeded with the fragment, then builds a fresh scoped graph for each fragment
     * injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RightScrollMenuMainFragment> {}
  }
}
