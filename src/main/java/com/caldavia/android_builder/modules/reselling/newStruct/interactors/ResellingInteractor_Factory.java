/*
 * Dagger Factory for ResellingInteractor that stores providers for the login entity and the
 * repository rather than their values. On each get() it asks both providers again and passes their
 * results to a new ResellingInteractor, login entity first and repository second.
 * newResellingInteractor does the same with instances the caller already has.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.interactors;

import com.caldavia.android_builder.modules.login.bussiness.MainLoginEntity;
import com.caldavia.android_builder.modules.reselling.dataSource.ResellingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResellingInteractor_Factory implements Factory<ResellingInteractor> {
  private final Provider<MainLoginEntity> loginEntityProvider;

  private final Provider<ResellingRepository> repositoryProvider;

  /**
   * Only the providers are stored here. No values are fetched until get() or provideInstance runs,
   * so each build sees whatever the providers return at that moment.
   */
  public ResellingInteractor_Factory(Provider<MainLoginEntity> loginEntityProvider,
      Provider<ResellingRepository> repositoryProvider) {
    this.loginEntityProvider = loginEntityProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResellingInteractor get() {
    return provideInstance(loginEntityProvider, repositoryProvider);
  }

  public static ResellingInteractor provideInstance(
      Provider<MainLoginEntity> loginEntityProvider,
      Provider<ResellingRepository> repositoryProvider) {
    // Both arguments are resolved on every call, so an unscoped provider yields a fresh login
    // entity or repository for each new interactor.
    return new ResellingInteractor(loginEntityProvider.get(), repositoryProvider.get());
  }

  public static ResellingInteractor_Factory create(
      Provider<MainLoginEntity> loginEntityProvider,
      Provider<ResellingRepository> repositoryProvider) {
    return new ResellingInteractor_Factory(loginEntityProvider, repositoryProvider);
  }

  public static ResellingInteractor newResellingInteractor(MainLoginEntity loginEntity,
      ResellingRepository repository) {
    return new ResellingInteractor(loginEntity, repository);
  }
}
