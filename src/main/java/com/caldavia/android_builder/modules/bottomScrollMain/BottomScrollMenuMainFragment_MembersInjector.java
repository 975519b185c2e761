/*
 * Fills the dependency fields of a BottomScrollMenuMainFragment from six Providers handed in
 * through create or the constructor. injectMembers pulls one value from each provider and writes
 * it straight into a field, so those fields cannot be private. The child fragment injector is set
 * through DaggerFragment's injector first, then the fragment's own fields in a fixed order. The
 * static inject methods let a caller set any single field without going through a provider.
 */
package com.caldavia.android_builder.modules.bottomScrollMain;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.ui.UIHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BottomScrollMenuMainFragment_MembersInjector
    implements MembersInjector<BottomScrollMenuMainFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<PushLoadingHelper> pushLoadingHelperProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public BottomScrollMenuMainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<UIHelper> uiHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<PushLoadingHelper> pushLoadingHelperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.configHolderProvider = configHolderProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.picassoProvider = picassoProvider;
    this.pushLoadingHelperProvider = pushLoadingHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Equivalent to calling the constructor; the providers are stored as given and are not invoked
   * until injectMembers runs.
   */
  public static MembersInjector<BottomScrollMenuMainFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<UIHelper> uiHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<PushLoadingHelper> pushLoadingHelperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new BottomScrollMenuMainFragment_MembersInjector(
        childFragmentInjectorProvider,
        configHolderProvider,
        uiHelperProvider,
        picassoProvider,
        pushLoadingHelperProvider,
        schedulersProvider);
  }

  @Override
  public void injectMembers(BottomScrollMenuMainFragment instance) {
    // Each get() is called once per injection, so whether two fragments share an instance depends
    // on how each provider is scoped, not on this class.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // These are plain field writes with no null check, so a provider that returns null leaves that
    // field null on the fragment.
    injectConfigHolder(instance, configHolderProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectPushLoadingHelper(instance, pushLoadingHelperProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * Overwrites whatever the fragment already holds in configHolder; calling it again simply
   * replaces the value.
   */
  public static void injectConfigHolder(
      BottomScrollMenuMainFragment instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }

  public static void injectUiHelper(BottomScrollMenuMainFragment instance, UIHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectPicasso(BottomScrollMenuMainFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectPushLoadingHelper(
      BottomScrollMenuMainFragment instance, PushLoadingHelper pushLoadingHelper) {
    instance.pushLoadingHelper = pushLoadingHelper;
  }

  public static void injectSchedulers(
      BottomScrollMenuMainFragment instance, BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
