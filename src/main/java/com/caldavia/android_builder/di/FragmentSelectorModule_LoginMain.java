/*
 * Contributes LoginMain to dagger.android by mapping the fragment's class to the builder of a
 * subcomponent that uses FragmentGenericModule and injects the fragment.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.login.pages.LoginMain;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_LoginMain.LoginMainSubcomponent.class)
public abstract class FragmentSelectorModule_LoginMain {
  private FragmentSelectorModule_LoginMain() {}

  /**
   * Without this binding the subcomponent stays installed but unreachable, and injecting LoginMain
   * fails at run time because no factory is bound for its class.
   */
  @Binds
  @IntoMap
  @FragmentKey(LoginMain.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LoginMainSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface LoginMainSubcomponent extends AndroidInjector<LoginMain> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginMain> {}
  }
}
