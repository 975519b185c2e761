/*
 * Declares the injector for RmcLoginPrivacyPolicyView fragments. The subcomponent's builder is
 * bound into the parent's fragment injector map under RmcLoginPrivacyPolicyView.class, so
 * dispatching injection finds it by the fragment's class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginPrivacyPolicyView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_RmcLoginPrivacyPolicyView.RmcLoginPrivacyPolicyViewSubcomponent.class)
public abstract class FragmentSelectorModule_RmcLoginPrivacyPolicyView {
  private FragmentSelectorModule_RmcLoginPrivacyPolicyView() {}

  /**
   * The Builder is the map value, and a second entry for the same key is a compile error.
   */
  @Binds
  @IntoMap
  @FragmentKey(RmcLoginPrivacyPolicyView.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RmcLoginPrivacyPolicyViewSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface RmcLoginPrivacyPolicyViewSubcomponent extends AndroidInjector<RmcLoginPrivacyPolicyView> {
    /**
     * The builder is seeded with the fragment, then builds a fresh scoped subcomponent for it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RmcLoginPrivacyPolicyView> {}
  }
}
