/*
 * Injects a PosterModuleV2: injectMembers sets the child fragment injector through
 * DaggerFragment's injector, then the Picasso instance, asking each provider again on every call.
 */
package com.caldavia.android_builder.modules.poster;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PosterModuleV2_MembersInjector implements MembersInjector<PosterModuleV2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Picasso> picassoProvider;

  public PosterModuleV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Picasso> picassoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<PosterModuleV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Picasso> picassoProvider) {
    return new PosterModuleV2_MembersInjector(childFragmentInjectorProvider, picassoProvider);
  }

  @Override
  public void injectMembers(PosterModuleV2 instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Assigns the field directly, so picasso in PosterModuleV2 must stay non-private; it can also be
   * called alone with a Picasso already at hand.
   */
  public static void injectPicasso(PosterModuleV2 instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
