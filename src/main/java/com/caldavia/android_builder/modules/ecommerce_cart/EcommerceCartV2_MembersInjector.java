/*
 * Fills an EcommerceCartV2 fragment's dependencies from three providers. injectMembers takes one
 * value from each provider and writes it into the fragment: first the child-fragment injector
 * through DaggerFragment's own injector, then the schedulers and the prefs manager. The static
 * inject methods each set one field directly and can be called without providers.
 */
package com.caldavia.android_builder.modules.ecommerce_cart;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.ecommerce.EcomPrefsManager;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EcommerceCartV2_MembersInjector implements MembersInjector<EcommerceCartV2> {
  /**
   * Providers are read again on every injectMembers call, so whether an injection gets a new or a
   * shared object depends on how each provider is bound.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<EcomPrefsManager> prefsManagerProvider;

  public EcommerceCartV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<EcomPrefsManager> prefsManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.schedulersProvider = schedulersProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor; it takes the same three providers in the same
   * order.
   */
  public static MembersInjector<EcommerceCartV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<EcomPrefsManager> prefsManagerProvider) {
    return new EcommerceCartV2_MembersInjector(childFragmentInjectorProvider, schedulersProvider, prefsManagerProvider);
  }

  @Override
  public void injectMembers(EcommerceCartV2 instance) {
    // The inherited DaggerFragment member is set first, then the fields declared in the subclass.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  /**
   * Writes the field directly, which works because this class shares EcommerceCartV2's package;
   * the field therefore cannot be private.
   */
  public static void injectSchedulers(EcommerceCartV2 instance, BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectPrefsManager(EcommerceCartV2 instance, EcomPrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }
}
