/*
 * Injects the five dependencies of BkMainView: the child fragment injector, the booking
 * interactor, the view-model factory, the config holder and the date utilities. injectMembers
 * reads each provider once and assigns the value straight into the matching field. Those fields
 * must therefore stay accessible from this package. The fragment receives both an interactor and a
 * view-model factory that is itself built from an interactor. Whether these are the same object
 * depends on how the interactor is bound.
 */
package com.caldavia.android_builder.modules.booking.view;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.booking.bussiness.BkInteractor;
import com.caldavia.android_builder.utils.DateUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BkMainView_MembersInjector implements MembersInjector<BkMainView> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<BkInteractor> interactorProvider;

  private final Provider<BKMainVMFactory> vmFactoryProvider;

  private final Provider<ConfigHolder> configProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public BkMainView_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BkInteractor> interactorProvider, Provider<BKMainVMFactory> vmFactoryProvider,
      Provider<ConfigHolder> configProvider, Provider<DateUtils> dateUtilsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.interactorProvider = interactorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.configProvider = configProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  public static MembersInjector<BkMainView> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BkInteractor> interactorProvider, Provider<BKMainVMFactory> vmFactoryProvider,
      Provider<ConfigHolder> configProvider, Provider<DateUtils> dateUtilsProvider) {
    return new BkMainView_MembersInjector(childFragmentInjectorProvider, interactorProvider, vmFactoryProvider, configProvider, dateUtilsProvider);
  }

  @Override
  public void injectMembers(BkMainView instance) {
    // The base fragment's injector field is filled before this class's own fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectConfig(instance, configProvider.get());
    // The four own-field assignments do not depend on each other. If a provider throws, injection
    // stops and the later fields are left unset.
    injectDateUtils(instance, dateUtilsProvider.get());
  }

  /**
   * The static setters allow one field to be injected without resolving the others.
   */
  public static void injectInteractor(BkMainView instance, BkInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectVmFactory(BkMainView instance, BKMainVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectConfig(BkMainView instance, ConfigHolder config) {
    instance.config = config;
  }

  public static void injectDateUtils(BkMainView instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
