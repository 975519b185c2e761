/*
 * Injects a PhotoSliderV3: injectMembers sets the child fragment injector through DaggerFragment's
 * injector, then vmFactory, then picasso, each from its own provider. The two static inject
 * methods assign the fragment's fields directly and can be used on their own when the values are
 * at hand.
 */
package com.caldavia.android_builder.modules.photoSliderV3;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PhotoSliderV3_MembersInjector implements MembersInjector<PhotoSliderV3> {
  /**
   * The three providers are read on every injectMembers call, not when this object is built.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<PhotoSliderV3VMFactory> vmFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public PhotoSliderV3_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PhotoSliderV3VMFactory> vmFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<PhotoSliderV3> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PhotoSliderV3VMFactory> vmFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new PhotoSliderV3_MembersInjector(
        childFragmentInjectorProvider, vmFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(PhotoSliderV3 instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * A direct field write, so vmFactory must stay non-private in PhotoSliderV3; the same holds for
   * picasso below.
   */
  public static void injectVmFactory(PhotoSliderV3 instance, PhotoSliderV3VMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectPicasso(PhotoSliderV3 instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
