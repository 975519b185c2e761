/*
 * Sets an EnhancedFragment's child-fragment injector, taken from one provider, through the
 * DaggerFragment field setter whenever injectMembers is called.
 */
package com.caldavia.android_builder;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EnhancedFragment_MembersInjector implements MembersInjector<EnhancedFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public EnhancedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<EnhancedFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new EnhancedFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(EnhancedFragment instance) {
    // The provider is read only here, at injection time; create and the constructor just keep the
    // reference, so building this object fetches nothing.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
  }
}
