/*
 * Wires LoginRegisterView into the fragment injector map. Its class key leads to this module's
 * subcomponent builder, which creates a subcomponent with FragmentGenericModule to inject the
 * fragment.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.login.pages.LoginRegisterView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_LoginRegisterView.LoginRegisterViewSubcomponent.class)
public abstract class FragmentSelectorModule_LoginRegisterView {
  private FragmentSelectorModule_LoginRegisterView() {}

  @Binds
  @IntoMap
  @FragmentKey(LoginRegisterView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LoginRegisterViewSubcomponent.Builder builder);

  /**
   * The subcomponent is a child of whichever component includes this module, so it can also use
   * that component's bindings.
   */
  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface LoginRegisterViewSubcomponent extends AndroidInjector<LoginRegisterView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginRegisterView> {}
  }
}
