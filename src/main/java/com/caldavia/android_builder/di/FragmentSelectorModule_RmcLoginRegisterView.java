/*
 * Declares the injector for RmcLoginRegisterView fragments. The subcomponent's builder goes into
 * the parent's fragment injector map under RmcLoginRegisterView.class, and dispatching injection
 * selects it by class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginRegisterView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_RmcLoginRegisterView.RmcLoginRegisterViewSubcomponent.class)
public abstract class FragmentSelectorModule_RmcLoginRegisterView {
  private FragmentSelectorModule_RmcLoginRegisterView() {}

  /**
   * The Builder is bound directly as the map value, and a duplicate key would fail compilation.
   */
  @Binds
  @IntoMap
  @FragmentKey(RmcLoginRegisterView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RmcLoginRegisterViewSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface RmcLoginRegisterViewSubcomponent extends AndroidInjector<RmcLoginRegisterView> {
    /**
     * create(fragment) seeds the fragment and builds its own scoped graph.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RmcLoginRegisterView> {}
  }
}
