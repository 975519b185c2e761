package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.pagedMenuMain.PagedMenuMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Installs the subcomponent for the paged menu's main fragment.
 */
@Module(subcomponents = FragmentSelectorModule_PagedMenuMainFragment.PagedMenuMainFragmentSubcomponent.class)
public abstract class FragmentSelectorModule_PagedMenuMainFragment {
  private FragmentSelectorModule_PagedMenuMainFragment() {}

  /**
   * Keyed by PagedMenuMainFragment.class. Only one entry with that key may exist in the
   * graph.
   */
  @Binds
  @IntoMap
  @FragmentKey(PagedMenuMainFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PagedMenuMainFragmentSubcomponent.Builder builder);

  /**
   * Each new fragment instance gets a new subcomponent, so scoped bindings are not shared between
   * instances.
   */
  @Subcomponent(modules = FragmentGenericModule.class)
  @FragmentScoped
  public interface PagedMenuMainFragmentSubcomponent extends AndroidInjector<PagedMenuMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PagedMenuMainFragment> {}
  }
}
