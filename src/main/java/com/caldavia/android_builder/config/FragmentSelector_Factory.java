/*
 * Supplies FragmentSelector objects for Dagger through a no-argument constructor: create returns
 * the single static factory instance, and get, provideInstance and newFragmentSelector each
 * construct a new FragmentSelector on every call.
 */
package com.caldavia.android_builder.config;

import dagger.internal.Factory;

public final class FragmentSelector_Factory implements Factory<FragmentSelector> {
  private static final FragmentSelector_Factory INSTANCE = new FragmentSelector_Factory();

  @Override
  public FragmentSelector get() {
    return provideInstance();
  }

  public static FragmentSelector provideInstance() {
    return new FragmentSelector();
  }

  public static FragmentSelector_Factory create() {
    return INSTANCE;
  }

  public static FragmentSelector newFragmentSelector() {
    return new FragmentSelector();
  }
}
