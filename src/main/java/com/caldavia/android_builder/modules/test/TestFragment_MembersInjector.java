/*
 * Dagger members injector for TestFragment with a single dependency, the child fragment injector.
 * injectMembers fetches it from its provider and passes it to DaggerFragment_MembersInjector,
 * which sets it on the fragment.
 */
package com.caldavia.android_builder.modules.test;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TestFragment_MembersInjector implements MembersInjector<TestFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public TestFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<TestFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new TestFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(TestFragment instance) {
    // provider.get() runs on every injectMembers call; whether that returns a shared object
    // depends on how the provider is bound.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
  }
}
