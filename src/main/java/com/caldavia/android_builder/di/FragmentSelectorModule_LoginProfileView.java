/*
 * Installs a fragment-scoped subcomponent for LoginProfileView and binds its builder as the
 * AndroidInjector factory for that class, so dagger.android can inject the fragment on demand.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.login.pages.LoginProfileView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_LoginProfileView.LoginProfileViewSubcomponent.class)
public abstract class FragmentSelectorModule_LoginProfileView {
  private FragmentSelectorModule_LoginProfileView() {}

  /**
   * The map value type is a factory for any Fragment subtype; the key ties this entry to
   * LoginProfileView alone.
   */
  @Binds
  @IntoMap
  @FragmentKey(LoginProfileView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LoginProfileViewSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface LoginProfileViewSubcomponent extends AndroidInjector<LoginProfileView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginProfileView> {}
  }
}
