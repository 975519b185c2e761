/*
 * Registers LoginRecoverPwdView with dagger.android's fragment injection. This module declares the
 * subcomponent, and the abstract method puts that subcomponent's builder into the map under the
 * fragment's class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.login.pages.LoginRecoverPwdView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_LoginRecoverPwdView.LoginRecoverPwdViewSubcomponent.class)
public abstract class FragmentSelectorModule_LoginRecoverPwdView {
  /**
   * Blocks creation of the module; Dagger only reads its annotations.
   */
  private FragmentSelectorModule_LoginRecoverPwdView() {}

  @Binds
  @IntoMap
  @FragmentKey(LoginRecoverPwdView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LoginRecoverPwdViewSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface LoginRecoverPwdViewSubcomponent extends AndroidInjector<LoginRecoverPwdView> {
    /**
     * Inherits seedInstance and build from AndroidInjector.Builder; create(fragment) calls both in
     * turn.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginRecoverPwdView> {}
  }
}
