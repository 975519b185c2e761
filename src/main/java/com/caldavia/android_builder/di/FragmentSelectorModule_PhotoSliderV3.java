/*
 * Registers a Dagger subcomponent that injects PhotoSliderV3 fragments. Any component that
 * includes this module gets the subcomponent's builder in its fragment injector map, under the key
 * PhotoSliderV3.class.
 */
package com.caldavia.android_builder.di;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.photoSliderV3.PhotoSliderV3;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSelectorModule_PhotoSliderV3.PhotoSliderV3Subcomponent.class)
public abstract class FragmentSelectorModule_PhotoSliderV3 {
  private FragmentSelectorModule_PhotoSliderV3() {}

  @Binds
  @IntoMap
  @FragmentKey(PhotoSliderV3.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PhotoSliderV3Subcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent(modules = FragmentGenericModule.class)
  public interface PhotoSliderV3Subcomponent extends AndroidInjector<PhotoSliderV3> {
    /**
     * create(fragment) seeds the fragment and then builds a new scoped subcomponent for each
     * injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhotoSliderV3> {}
  }
}
