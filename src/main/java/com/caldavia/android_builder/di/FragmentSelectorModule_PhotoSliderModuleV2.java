/*
 * Connects PhotoSliderModuleV2 to dagger.android fragment injection by mapping its class to the
 * builder of a subcomponent that draws bindings from FragmentGenericModule and injects the
 * fragment.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.photoSlider.PhotoSliderModuleV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_PhotoSliderModuleV2.PhotoSliderModuleV2Subcomponent.class)
public abstract class FragmentSelectorModule_PhotoSliderModuleV2 {
  private FragmentSelectorModule_PhotoSliderModuleV2() {}

  /**
   * Lookup is by the instance's own class, so the fragment must have exactly this class when it is
   * injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(PhotoSliderModuleV2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PhotoSliderModuleV2Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface PhotoSliderModuleV2Subcomponent extends AndroidInjector<PhotoSliderModuleV2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhotoSliderModuleV2> {}
  }
}
