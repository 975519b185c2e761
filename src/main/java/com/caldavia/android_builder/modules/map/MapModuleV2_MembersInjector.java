/*
 * Gives MapModuleV2 its child-fragment injector: the constructor or the static create factory
 * stores a Provider, and each injectMembers call takes a value from it and passes it, with the
 * instance, to the DaggerFragment helper that sets it.
 */
package com.caldavia.android_builder.modules.map;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MapModuleV2_MembersInjector implements MembersInjector<MapModuleV2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public MapModuleV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<MapModuleV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new MapModuleV2_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MapModuleV2 instance) {
    // get() runs on every injection, so each instance receives whatever the provider returns at
    // that moment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
