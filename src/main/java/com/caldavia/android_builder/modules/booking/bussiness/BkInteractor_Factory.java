/*
 * Supplies BkInteractor instances by resolving four dependencies from their providers when get()
 * is called: a login entity, an XML parser, a booking repository and a scheduler provider. Each
 * get() resolves all four providers anew and constructs a new interactor. Whether those
 * dependencies are shared across interactors therefore depends on how each one is bound. The
 * static create and newBkInteractor helpers build either this factory from providers or an
 * interactor from ready instances.
 */
package com.caldavia.android_builder.modules.booking.bussiness;

import com.caldavia.android_builder.modules.booking.data.BkRepository;
import com.caldavia.android_builder.modules.booking.view.BkXmlParser;
import com.caldavia.android_builder.modules.login.bussiness.MainLoginEntity;
import com.caldavia.android_builder.reactiveStreams.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkInteractor_Factory implements Factory<BkInteractor> {
  private final Provider<MainLoginEntity> loginEntityProvider;

  private final Provider<BkXmlParser> parserProvider;

  private final Provider<BkRepository> repoProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get() runs.
   */
  public BkInteractor_Factory(Provider<MainLoginEntity> loginEntityProvider,
      Provider<BkXmlParser> parserProvider, Provider<BkRepository> repoProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.loginEntityProvider = loginEntityProvider;
    this.parserProvider = parserProvider;
    this.repoProvider = repoProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public BkInteractor get() {
    return provideInstance(loginEntityProvider, parserProvider, repoProvider, schedulersProvider);
  }

  public static BkInteractor provideInstance(Provider<MainLoginEntity> loginEntityProvider,
      Provider<BkXmlParser> parserProvider, Provider<BkRepository> repoProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    // Argument order must match the BkInteractor constructor: login entity, parser, repository,
    // schedulers. The providers are resolved left to right.
    return new BkInteractor(loginEntityProvider.get(), parserProvider.get(), repoProvider.get(), schedulersProvider.get());
  }

  public static BkInteractor_Factory create(Provider<MainLoginEntity> loginEntityProvider,
      Provider<BkXmlParser> parserProvider, Provider<BkRepository> repoProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new BkInteractor_Factory(loginEntityProvider, parserProvider, repoProvider, schedulersProvider);
  }

  /**
   * Direct construction for callers that already hold all four dependencies.
   */
  public static BkInteractor newBkInteractor(MainLoginEntity loginEntity, BkXmlParser parser,
      BkRepository repo, SchedulerProvider schedulers) {
    return new BkInteractor(loginEntity, parser, repo, schedulers);
  }
}
