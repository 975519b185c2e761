/*
 * Dagger factory that builds a PushWebService and fills its caldaviaService field from the
 * provider. get() delegates to provideInstance, which constructs the object and then injects it.
 * The factory keeps no cached instance, so each call to get() yields a new one.
 */
package com.caldavia.android_builder.utils.push;

import com.caldavia.android_builder.retrofitHttp.CaldaviaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushWebService_Factory implements Factory<PushWebService> {
  private final Provider<CaldaviaService> caldaviaServiceProvider;

  public PushWebService_Factory(Provider<CaldaviaService> caldaviaServiceProvider) {
    this.caldaviaServiceProvider = caldaviaServiceProvider;
  }

  @Override
  public PushWebService get() {
    return provideInstance(caldaviaServiceProvider);
  }

  public static PushWebService provideInstance(
      Provider<CaldaviaService> caldaviaServiceProvider) {
    // Field injection happens after construction, so caldaviaService is null until the next line
    // runs.
    PushWebService instance = new PushWebService();
    // The provider is queried on every build, so whether the service is shared depends on how that
    // provider is scoped.
    PushWebService_MembersInjector.injectCaldaviaService(instance, caldaviaServiceProvider.get());
    return instance;
  }

  public static PushWebService_Factory create(Provider<CaldaviaService> caldaviaServiceProvider) {
    return new PushWebService_Factory(caldaviaServiceProvider);
  }

  /**
   * Returns an instance whose caldaviaService has not been injected.
   */
  public static PushWebService newPushWebService() {
    return new PushWebService();
  }
}
