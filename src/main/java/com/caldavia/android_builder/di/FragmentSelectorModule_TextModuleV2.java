/*
 * Declares the injector for TextModuleV2 fragments. Its subcomponent builder is placed in the
 * parent's fragment injector map under TextModuleV2.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.text.TextModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_TextModuleV2.TextModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_TextModuleV2 {
  private FragmentSelectorModule_TextModuleV2() {}

  /**
   * Dagger binds the Builder itself as the factory, and a repeated key would be a compile error.
   */
  @Binds
  @IntoMap
  @FragmentKey(TextModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      TextModuleV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface TextModuleV2Subcomponent extends AndroidInjector<TextModuleV2> {
    /**
     * The builder is seeded with the fragment before build, once for each injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TextModuleV2> {}
  }
}
