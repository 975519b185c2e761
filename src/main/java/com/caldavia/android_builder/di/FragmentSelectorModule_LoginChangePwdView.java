/*
 * Makes LoginChangePwdView injectable. This module installs its subcomponent and contributes the
 * builder to the fragment injector map, keyed by LoginChangePwdView.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.login.pages.LoginChangePwdView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_LoginChangePwdView.LoginChangePwdViewSubcomponent.class)
public abstract class FragmentSelectorModule_LoginChangePwdView {
  private FragmentSelectorModule_LoginChangePwdView() {}

  @Binds
  @IntoMap
  @FragmentKey(LoginChangePwdView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LoginChangePwdViewSubcomponent.Builder builder);

  /**
   * The subcomponent is built afresh for each injection, so anything scoped here lives only as
   * long as that subcomponent.
   */
  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface LoginChangePwdViewSubcomponent extends AndroidInjector<LoginChangePwdView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginChangePwdView> {}
  }
}
