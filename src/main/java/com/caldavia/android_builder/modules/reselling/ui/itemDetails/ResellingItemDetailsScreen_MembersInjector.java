/*
 * Dagger members injector that fills the fragment's injected fields from four providers.
 * injectMembers first sets the child fragment injector through the DaggerFragment injector, then
 * sets the view model factory, the utilities and Picasso. Each of these is set by a public static
 * helper that writes the package-visible field directly, so any one field can also be set alone.
 * Each provider is asked once per injectMembers call, so the provider's scoping decides whether
 * instances are shared between fragments.
 */
package com.caldavia.android_builder.modules.reselling.ui.itemDetails;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.reselling.newStruct.viewModel.ResellingViewModelFactory;
import com.caldavia.android_builder.utils.GUtils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each value is fetched at injection time.
 */
public final class ResellingItemDetailsScreen_MembersInjector implements MembersInjector<ResellingItemDetailsScreen> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ResellingViewModelFactory> viewModelFactoryProvider;

  private final Provider<GUtils> gUtilsProvider;

  private final Provider<Picasso> picassoProvider;

  public ResellingItemDetailsScreen_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ResellingViewModelFactory> viewModelFactoryProvider, Provider<GUtils> gUtilsProvider,
      Provider<Picasso> picassoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.gUtilsProvider = gUtilsProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Same as the constructor, taking the arguments in the same order.
   */
  public static MembersInjector<ResellingItemDetailsScreen> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ResellingViewModelFactory> viewModelFactoryProvider, Provider<GUtils> gUtilsProvider,
      Provider<Picasso> picassoProvider) {
    return new ResellingItemDetailsScreen_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, gUtilsProvider, picassoProvider);
  }

  @Override
  public void injectMembers(ResellingItemDetailsScreen instance) {
    // The base DaggerFragment field is set before this class's own fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGUtils(instance, gUtilsProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectViewModelFactory(ResellingItemDetailsScreen instance,
      ResellingViewModelFactory viewModelFactory) {
    // The field must not be private, because this class writes it directly from the same package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGUtils(ResellingItemDetailsScreen instance, GUtils gUtils) {
    instance.gUtils = gUtils;
  }

  public static void injectPicasso(ResellingItemDetailsScreen instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
