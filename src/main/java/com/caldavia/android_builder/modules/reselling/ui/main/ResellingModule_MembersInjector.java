/*
 * Sets the dependencies of a ResellingModule fragment from a set of providers, one per dependency.
 * The constructor and create only store the providers. Each injectMembers call asks every provider
 * for a value at that moment and assigns it. The child fragment injector is set first through
 * DaggerFragment_MembersInjector, then the fragment's own fields. The static inject methods each
 * set one field and can also be called on their own.
 */
package com.caldavia.android_builder.modules.reselling.ui.main;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.reselling.dataSource.ResellingRepository;
import com.caldavia.android_builder.modules.reselling.newStruct.viewModel.ResellingViewModelFactory;
import com.caldavia.android_builder.modules.reselling.ui.generic.ItemsAdapter;
import com.caldavia.android_builder.utils.GUtils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ResellingModule_MembersInjector
    implements MembersInjector<ResellingModule> {
  /**
   * Its value is set through DaggerFragment_MembersInjector rather than by a static method of this
   * class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ResellingRepository> itemsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<GUtils> gUtilsProvider;

  private final Provider<ResellingViewModelFactory> viewModelFactoryProvider;

  private final Provider<ItemsAdapter> itemsAdapterProvider;

  public ResellingModule_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ResellingRepository> itemsProvider,
      Provider<Picasso> picassoProvider,
      Provider<GUtils> gUtilsProvider,
      Provider<ResellingViewModelFactory> viewModelFactoryProvider,
      Provider<ItemsAdapter> itemsAdapterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.itemsProvider = itemsProvider;
    this.picassoProvider = picassoProvider;
    this.gUtilsProvider = gUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.itemsAdapterProvider = itemsAdapterProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached.
   */
  public static MembersInjector<ResellingModule> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ResellingRepository> itemsProvider,
      Provider<Picasso> picassoProvider,
      Provider<GUtils> gUtilsProvider,
      Provider<ResellingViewModelFactory> viewModelFactoryProvider,
      Provider<ItemsAdapter> itemsAdapterProvider) {
    return new ResellingModule_MembersInjector(
        childFragmentInjectorProvider,
        itemsProvider,
        picassoProvider,
        gUtilsProvider,
        viewModelFactoryProvider,
        itemsAdapterProvider);
  }

  @Override
  public void injectMembers(ResellingModule instance) {
    // Providers are read here, not in the constructor, so each injected fragment gets whatever the
    // providers yield at injection time.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectItemsProvider(instance, itemsProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectGUtils(instance, gUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectItemsAdapter(instance, itemsAdapterProvider.get());
  }

  public static void injectItemsProvider(ResellingModule instance, ResellingRepository itemsProvider) {
    // These direct field writes need the target fields to stay non-private and in this same
    // package; making them private would stop this class compiling.
    instance.itemsProvider = itemsProvider;
  }

  public static void injectPicasso(ResellingModule instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectGUtils(ResellingModule instance, GUtils gUtils) {
    instance.gUtils = gUtils;
  }

  public static void injectViewModelFactory(ResellingModule instance,
      ResellingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectItemsAdapter(ResellingModule instance, ItemsAdapter itemsAdapter) {
    // The adapter must be set before onViewCreated, which attaches it to the list and installs its
    // click handler.
    instance.itemsAdapter = itemsAdapter;
  }
}
