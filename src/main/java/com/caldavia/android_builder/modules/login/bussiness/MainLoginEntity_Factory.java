/*
 * Builds MainLoginEntity objects for a Dagger graph from four providers: a login repository, a
 * validator, a config holder and a storage. The providers are stored when the factory is
 * constructed. Each get() resolves all four again and passes them to the entity's constructor in
 * that fixed order. A new entity is therefore made per call, though the dependencies inside it are
 * shared if the providers return shared objects.
 */
package com.caldavia.android_builder.modules.login.bussiness;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.login.data.LoginStorage;
import com.caldavia.android_builder.modules.login.data.MainLoginRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainLoginEntity_Factory implements Factory<MainLoginEntity> {
  private final Provider<MainLoginRepo> loginRepoProvider;

  private final Provider<LoginValidator> validatorProvider;

  private final Provider<ConfigHolder> configProvider;

  private final Provider<LoginStorage> storageProvider;

  public MainLoginEntity_Factory(Provider<MainLoginRepo> loginRepoProvider,
      Provider<LoginValidator> validatorProvider, Provider<ConfigHolder> configProvider,
      Provider<LoginStorage> storageProvider) {
    this.loginRepoProvider = loginRepoProvider;
    this.validatorProvider = validatorProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MainLoginEntity get() {
    return provideInstance(loginRepoProvider, validatorProvider, configProvider, storageProvider);
  }

  public static MainLoginEntity provideInstance(Provider<MainLoginRepo> loginRepoProvider,
      Provider<LoginValidator> validatorProvider, Provider<ConfigHolder> configProvider,
      Provider<LoginStorage> storageProvider) {
    // Providers are resolved left to right; if any of them throws, no entity is built and the
    // exception propagates to the caller.
    return new MainLoginEntity(loginRepoProvider.get(), validatorProvider.get(), configProvider.get(), storageProvider.get());
  }

  public static MainLoginEntity_Factory create(Provider<MainLoginRepo> loginRepoProvider,
      Provider<LoginValidator> validatorProvider, Provider<ConfigHolder> configProvider,
      Provider<LoginStorage> storageProvider) {
    return new MainLoginEntity_Factory(loginRepoProvider, validatorProvider, configProvider, storageProvider);
  }

  public static MainLoginEntity newMainLoginEntity(MainLoginRepo loginRepo,
      LoginValidator validator, ConfigHolder config, LoginStorage storage) {
    // Skips the providers entirely, for callers that already hold all four dependencies.
    return new MainLoginEntity(loginRepo, validator, config, storage);
  }
}
