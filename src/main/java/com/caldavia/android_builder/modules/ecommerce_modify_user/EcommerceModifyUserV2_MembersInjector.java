/*
 * Fills the dependency fields of an EcommerceModifyUserV2 from two Providers. injectMembers first
 * passes the child fragment injector to DaggerFragment_MembersInjector and then sets prefsManager
 * through the static helper. That helper writes the package-visible field directly and can be used
 * without a Provider.
 */
package com.caldavia.android_builder.modules.ecommerce_modify_user;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.ecommerce.EcomPrefsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EcommerceModifyUserV2_MembersInjector implements MembersInjector<EcommerceModifyUserV2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EcomPrefsManager> prefsManagerProvider;

  public EcommerceModifyUserV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EcomPrefsManager> prefsManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<EcommerceModifyUserV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EcomPrefsManager> prefsManagerProvider) {
    return new EcommerceModifyUserV2_MembersInjector(childFragmentInjectorProvider, prefsManagerProvider);
  }

  @Override
  public void injectMembers(EcommerceModifyUserV2 instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // prefsManager must be set before modificarUsuario runs, because that method reads the
    // password through it.
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  public static void injectPrefsManager(EcommerceModifyUserV2 instance, EcomPrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }
}
