/*
 * Sets the dependency fields of a PagedMenuMainFragment through Dagger's MembersInjector contract.
 * Six providers are captured at construction, and each injectMembers call takes one value from
 * each and passes it to a public static setter. The child fragment injector goes through
 * DaggerFragment's own setter, and the remaining five values are assigned directly to fields on
 * the fragment, which therefore need at least package visibility. The setters can also be used on
 * their own to set one field.
 */
package com.caldavia.android_builder.modules.pagedMenuMain;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.bottomScrollMain.PushLoadingHelper;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.ui.UIHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PagedMenuMainFragment_MembersInjector implements MembersInjector<PagedMenuMainFragment> {
  /**
   * Value for the DaggerFragment part of the fragment, written before any other field.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<PushLoadingHelper> pushLoadingHelperProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers, so constructing this never
   * triggers creation of a dependency.
   */
  public PagedMenuMainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider, Provider<UIHelper> uiHelperProvider,
      Provider<Picasso> picassoProvider, Provider<PushLoadingHelper> pushLoadingHelperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.configHolderProvider = configHolderProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.picassoProvider = picassoProvider;
    this.pushLoadingHelperProvider = pushLoadingHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor unchanged and in the same order.
   */
  public static MembersInjector<PagedMenuMainFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider, Provider<UIHelper> uiHelperProvider,
      Provider<Picasso> picassoProvider, Provider<PushLoadingHelper> pushLoadingHelperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new PagedMenuMainFragment_MembersInjector(childFragmentInjectorProvider,
        configHolderProvider, uiHelperProvider, picassoProvider, pushLoadingHelperProvider,
        schedulersProvider);
  }

  /**
   * Injection follows the field order: child injector, config holder, UI helper, Picasso, push
   * loading helper, then schedulers; each provider is asked once per call.
   */
  @Override
  public void injectMembers(PagedMenuMainFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConfigHolder(instance, configHolderProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectPushLoadingHelper(instance, pushLoadingHelperProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * The setters assign without checks, so a null value is stored in the fragment as given.
   */
  public static void injectConfigHolder(PagedMenuMainFragment instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }

  public static void injectUiHelper(PagedMenuMainFragment instance, UIHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectPicasso(PagedMenuMainFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectPushLoadingHelper(PagedMenuMainFragment instance,
      PushLoadingHelper pushLoadingHelper) {
    instance.pushLoadingHelper = pushLoadingHelper;
  }

  public static void injectSchedulers(PagedMenuMainFragment instance,
      BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
