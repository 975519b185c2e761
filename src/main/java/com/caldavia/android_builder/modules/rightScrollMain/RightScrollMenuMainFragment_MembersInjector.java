/*
 * Copies six dependencies from their Providers into a RightScrollMenuMainFragment: the
 * child-fragment injector, ConfigHolder, UIHelper, Picasso, PushLoadingHelper and
 * BaseSchedulerProvider. The Providers are fixed at construction. injectMembers asks each one for
 * a value on every call, then writes the values in a fixed order. The static setters let other
 * code assign one field without using the Providers.
 */
package com.caldavia.android_builder.modules.rightScrollMain;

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

public final class RightScrollMenuMainFragment_MembersInjector implements MembersInjector<RightScrollMenuMainFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<UIHelper> uiHelperrProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<PushLoadingHelper> pushLoadingHelperProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  /**
   * Each Provider is stored as given; none is checked for null here, so a null Provider fails only
   * when injectMembers calls get on it.
   */
  public RightScrollMenuMainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<UIHelper> uiHelperrProvider,
      Provider<Picasso> picassoProvider,
      Provider<PushLoadingHelper> pushLoadingHelperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.configHolderProvider = configHolderProvider;
    this.uiHelperrProvider = uiHelperrProvider;
    this.picassoProvider = picassoProvider;
    this.pushLoadingHelperProvider = pushLoadingHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Each call builds a separate injector around the given Providers; no instance is cached.
   */
  public static MembersInjector<RightScrollMenuMainFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider,
      Provider<UIHelper> uiHelperrProvider,
      Provider<Picasso> picassoProvider,
      Provider<PushLoadingHelper> pushLoadingHelperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new RightScrollMenuMainFragment_MembersInjector(childFragmentInjectorProvider, configHolderProvider, uiHelperrProvider, picassoProvider, pushLoadingHelperProvider, schedulersProvider);
  }

  /**
   * The fragment is expected to call this before it uses any of the six fields.
   */
  @Override
  public void injectMembers(RightScrollMenuMainFragment instance) {
    // The DaggerFragment part of the fragment gets its child-fragment injector first. The
    // fragment's own fields follow in the order the Providers were declared. Because each get call
    // can throw, a failure partway leaves the earlier fields set and the later ones unset.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConfigHolder(instance, configHolderProvider.get());
    injectUiHelperr(instance, uiHelperrProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectPushLoadingHelper(instance, pushLoadingHelperProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * This writes the field directly, so configHolder and the other fields these setters target must
   * not be private in RightScrollMenuMainFragment.
   */
  public static void injectConfigHolder(RightScrollMenuMainFragment instance,
      ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }

  /**
   * The parameter and field name match the fragment's uiHelperr field exactly; renaming that field
   * means changing this setter and the Provider too.
   */
  public static void injectUiHelperr(RightScrollMenuMainFragment instance, UIHelper uiHelperr) {
    instance.uiHelperr = uiHelperr;
  }

  /**
   * The Picasso instance is whatever picassoProvider returns; whether it is shared between
   * fragments depends on its binding.
   */
  public static void injectPicasso(RightScrollMenuMainFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectPushLoadingHelper(RightScrollMenuMainFragment instance,
      PushLoadingHelper pushLoadingHelper) {
    instance.pushLoadingHelper = pushLoadingHelper;
  }

  /**
   * The schedulers field receives the BaseSchedulerProvider itself, not a single scheduler.
   */
  public static void injectSchedulers(RightScrollMenuMainFragment instance,
      BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
