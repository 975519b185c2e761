/*
 * Dagger MembersInjector that fills the configurator and context fields of an already created
 * MyFirebaseMessagingService from two providers. The static inject methods assign the fields
 * directly, so those fields must stay visible within this package.
 */
package com.caldavia.android_builder.services;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.utils.NotificationConfigurator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<NotificationConfigurator> configuratorProvider;

  private final Provider<MainApplication> contextProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<NotificationConfigurator> configuratorProvider,
      Provider<MainApplication> contextProvider) {
    this.configuratorProvider = configuratorProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<NotificationConfigurator> configuratorProvider,
      Provider<MainApplication> contextProvider) {
    return new MyFirebaseMessagingService_MembersInjector(configuratorProvider, contextProvider);
  }

  /**
   * Asks each provider for a value on every call, setting the configurator first and then the
   * MainApplication context.
   */
  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectConfigurator(instance, configuratorProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectConfigurator(
      MyFirebaseMessagingService instance, NotificationConfigurator configurator) {
    instance.configurator = configurator;
  }

  public static void injectContext(
      MyFirebaseMessagingService instance, MainApplication context) {
    instance.context = context;
  }
}
