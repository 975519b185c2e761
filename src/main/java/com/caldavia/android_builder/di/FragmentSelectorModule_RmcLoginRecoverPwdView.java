/*
 * Registers a Dagger subcomponent for RmcLoginRecoverPwdView fragments. Its builder is added to
 * the parent component's fragment injector map under RmcLoginRecoverPwdView.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginRecoverPwdView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_RmcLoginRecoverPwdView.RmcLoginRecoverPwdViewSubcomponent.class)
public abstract class FragmentSelectorModule_RmcLoginRecoverPwdView {
  private FragmentSelectorModule_RmcLoginRecoverPwdView() {}

  /**
   * The Builder serves as the injector factory, so Dagger generates no body for this method.
   */
  @Binds
  @IntoMap
  @FragmentKey(RmcLoginRecoverPwdView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RmcLoginRecoverPwdViewSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface RmcLoginRecoverPwdViewSubcomponent extends AndroidInjector<RmcLoginRecoverPwdView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RmcLoginRecoverPwdView> {}
  }
}
