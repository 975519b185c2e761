/*
 * Injects only the child fragment injector into an RmcLoginPrivacyPolicyView by delegating to the
 * DaggerFragment injector. It sets no fields of its own.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RmcLoginPrivacyPolicyView_MembersInjector implements MembersInjector<RmcLoginPrivacyPolicyView> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public RmcLoginPrivacyPolicyView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<RmcLoginPrivacyPolicyView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new RmcLoginPrivacyPolicyView_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(RmcLoginPrivacyPolicyView instance) {
    // The Provider is resolved on every call, so repeated injection replaces the child injector
    // with a freshly provided one.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
