/*
 * Connects ImageTextModuleV2 to dagger.android. The map entry keyed by that class points at this
 * subcomponent's builder, which the dispatching injector uses to create a subcomponent and inject
 * the fragment.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.imageText.ImageTextModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_ImageTextModuleV2.ImageTextModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_ImageTextModuleV2 {
  private FragmentSelectorModule_ImageTextModuleV2() {}

  @Binds
  @IntoMap
  @FragmentKey(ImageTextModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ImageTextModuleV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface ImageTextModuleV2Subcomponent extends AndroidInjector<ImageTextModuleV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ImageTextModuleV2> {}
  }
}
