/*
 * Injects a MenuActivityParent in two layers: first the support and framework fragment injectors
 * through the DaggerAppCompatActivity field setters, then its own configHolder field. Each value
 * comes from a provider that is queried only when injectMembers runs, while create and the
 * constructor just keep the three providers.
 */
package com.caldavia.android_builder;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MenuActivityParent_MembersInjector implements MembersInjector<MenuActivityParent> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Holds the framework android.app.Fragment injector, distinct from the androidx one above.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  public MenuActivityParent_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.configHolderProvider = configHolderProvider;
  }

  public static MembersInjector<MenuActivityParent> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConfigHolder> configHolderProvider) {
    return new MenuActivityParent_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, configHolderProvider);
  }

  /**
   * Each call fetches all three values again from their providers.
   */
  @Override
  public void injectMembers(MenuActivityParent instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Runs after the base-class injectors, so both fragment injectors are already set by the time
    // configHolder is assigned.
    MenuActivityParent_MembersInjector.injectConfigHolder(instance, configHolderProvider.get());
  }

  /**
   * Writes the field directly with no null check, so configHolder on MenuActivityParent must be
   * non-private; being public and static, it can set the field without building this injector.
   */
  public static void injectConfigHolder(MenuActivityParent instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }
}
