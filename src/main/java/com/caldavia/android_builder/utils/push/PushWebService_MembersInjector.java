/*
 * Dagger members injector that sets the caldaviaService field of an existing PushWebService. The
 * factory's provideInstance calls its static helper right after construction.
 */
package com.caldavia.android_builder.utils.push;

import com.caldavia.android_builder.retrofitHttp.CaldaviaService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushWebService_MembersInjector implements MembersInjector<PushWebService> {
  private final Provider<CaldaviaService> caldaviaServiceProvider;

  public PushWebService_MembersInjector(Provider<CaldaviaService> caldaviaServiceProvider) {
    this.caldaviaServiceProvider = caldaviaServiceProvider;
  }

  public static MembersInjector<PushWebService> create(
      Provider<CaldaviaService> caldaviaServiceProvider) {
    return new PushWebService_MembersInjector(caldaviaServiceProvider);
  }

  @Override
  public void injectMembers(PushWebService instance) {
    injectCaldaviaService(instance, caldaviaServiceProvider.get());
  }

  public static void injectCaldaviaService(PushWebService instance,
      CaldaviaService caldaviaService) {
    // This direct field write works because the field is package-private and this class shares its
    // package.
    instance.caldaviaService = caldaviaService;
  }
}
