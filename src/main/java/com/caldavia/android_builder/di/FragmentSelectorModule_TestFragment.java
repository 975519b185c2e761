/*
 * Registers a Dagger subcomponent for TestFragment. Its builder is bound into the parent
 * component's fragment injector map under TestFragment.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.test.TestFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_TestFragment.TestFragmentSubcomponent.class)
public abstract class FragmentSelectorModule_TestFragment {
  private FragmentSelectorModule_TestFragment() {}

  /**
   * The map key must equal the fragment's class for dispatching injection to select this factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(TestFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      TestFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface TestFragmentSubcomponent extends AndroidInjector<TestFragment> {
    /**
     * create(fragment) seeds the fragment and builds a fresh fragment-scoped graph.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TestFragment> {}
  }
}
