/*
 * Supplies the dagger.android injector for the BkMainView fragment through a dedicated
 * fragment-scoped subcomponent.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.booking.view.BkMainView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_BkMainView.BkMainViewSubcomponent.class)
public abstract class FragmentSelectorModule_BkMainView {
  /**
   * The private constructor keeps this holder of abstract bindings from being instantiated or
   * subclassed from outside.
   */
  private FragmentSelectorModule_BkMainView() {}

  @Binds
  @IntoMap
  @FragmentKey(BkMainView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BkMainViewSubcomponent.Builder builder);

  @Subcomponent(modules = FragmentGenericModule.class)
  @FragmentScoped
  public interface BkMainViewSubcomponent extends AndroidInjector<BkMainView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BkMainView> {}
  }
}
