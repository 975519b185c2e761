/*
 * Builds RmcMainLoginEntity instances from a login repository, a validator, a config holder and
 * login storage. get() passes the four stored providers to provideInstance, which reads each one
 * and calls the constructor; create is the provider-based entry point, and newRmcMainLoginEntity
 * builds directly from ready objects. Nothing is cached, so each get() yields a new entity.
 */
package com.caldavia.android_builder.modules.loginRemocon.bussiness;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.loginRemocon.data.RmcLoginStorage;
import com.caldavia.android_builder.modules.loginRemocon.data.RmcMainLoginRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RmcMainLoginEntity_Factory implements Factory<RmcMainLoginEntity> {
  /**
   * The four providers stay unread until get(), so dependencies are resolved only when an entity
   * is built.
   */
  private final Provider<RmcMainLoginRepo> loginRepoProvider;

  private final Provider<RmcLoginValidator> validatorProvider;

  private final Provider<ConfigHolder> configProvider;

  private final Provider<RmcLoginStorage> storageProvider;

  public RmcMainLoginEntity_Factory(Provider<RmcMainLoginRepo> loginRepoProvider,
      Provider<RmcLoginValidator> validatorProvider, Provider<ConfigHolder> configProvider,
      Provider<RmcLoginStorage> storageProvider) {
    this.loginRepoProvider = loginRepoProvider;
    this.validatorProvider = validatorProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public RmcMainLoginEntity get() {
    return provideInstance(loginRepoProvider, validatorProvider, configProvider, storageProvider);
  }

  public static RmcMainLoginEntity provideInstance(
      Provider<RmcMainLoginRepo> loginRepoProvider, Provider<RmcLoginValidator> validatorProvider,
      Provider<ConfigHolder> configProvider, Provider<RmcLoginStorage> storageProvider) {
    // Values are passed in constructor order: repo, validator, config, storage.
    return new RmcMainLoginEntity(loginRepoProvider.get(), validatorProvider.get(), configProvider.get(), storageProvider.get());
  }

  public static RmcMainLoginEntity_Factory create(Provider<RmcMainLoginRepo> loginRepoProvider,
      Provider<RmcLoginValidator> validatorProvider, Provider<ConfigHolder> configProvider,
      Provider<RmcLoginStorage> storageProvider) {
    return new RmcMainLoginEntity_Factory(loginRepoProvider, validatorProvider, configProvider, storageProvider);
  }

  /**
   * Takes ready objects instead of providers and builds the entity with them unchanged.
   */
  public static RmcMainLoginEntity newRmcMainLoginEntity(RmcMainLoginRepo loginRepo,
      RmcLoginValidator validator, ConfigHolder config, RmcLoginStorage storage) {
    return new RmcMainLoginEntity(loginRepo, validator, config, storage);
  }
}
