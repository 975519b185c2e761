/*
 * Fills the dependency fields of a NavDrawerMainFragment under Dagger's MembersInjector contract.
 * The six providers given at construction are only read inside injectMembers, which takes one
 * value from each and passes it to a public static setter. The first value goes to
 * DaggerFragment's own setter for the child fragment injector, and the other five are written
 * straight into fields on the fragment. Those fields therefore need at least package visibility,
 * and each setter can also be called alone to set a single field.
 */
package com.caldavia.android_builder.modules.navDrawerMain;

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

public final class NavDrawerMainFragment_MembersInjector implements MembersInjector<NavDrawerMainFragment> {
  /**
   * Supplies the injector that the DaggerFragment base part of the fragment holds; the other five
   * providers feed the fields written by the static setters below.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<PushLoadingHelper> pushLoadingHelperProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs, so a provider that
   * cannot supply its value yet does not fail here.
   */
  public NavDrawerMainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider, Provider<UIHelper> uiHelperProvider,
      Provider<Picasso> picassoProvider, Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<PushLoadingHelper> pushLoadingHelperProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.configHolderProvider = configHolderProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.picassoProvider = picassoProvider;
    this.schedulersProvider = schedulersProvider;
    this.pushLoadingHelperProvider = pushLoadingHelperProvider;
  }

  /**
   * Static factory that passes its arguments straight to the constructor in the same order.
   */
  public static MembersInjector<NavDrawerMainFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider, Provider<UIHelper> uiHelperProvider,
      Provider<Picasso> picassoProvider, Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<PushLoadingHelper> pushLoadingHelperProvider) {
    return new NavDrawerMainFragment_MembersInjector(childFragmentInjectorProvider,
        configHolderProvider, uiHelperProvider, picassoProvider, schedulersProvider,
        pushLoadingHelperProvider);
  }

  /**
   * Each provider's get() is called once per injection, so whether two fragments receive the same
   * object depends on how that provider is bound, not on this class. The child injector is set
   * first, then the other fields in the order the providers are declared.
   */
  @Override
  public void injectMembers(NavDrawerMainFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConfigHolder(instance, configHolderProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectPushLoadingHelper(instance, pushLoadingHelperProvider.get());
  }

  /**
   * Each setter writes one field with no null check, so a null value is stored as given.
   */
  public static void injectConfigHolder(NavDrawerMainFragment instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }

  public static void injectUiHelper(NavDrawerMainFragment instance, UIHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectPicasso(NavDrawerMainFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectSchedulers(NavDrawerMainFragment instance, BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectPushLoadingHelper(NavDrawerMainFragment instance,
      PushLoadingHelper pushLoadingHelper) {
    instance.pushLoadingHelper = pushLoadingHelper;
  }
}
