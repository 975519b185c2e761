/*
 * Dagger Factory for MockResellingRepository, which it builds with a no-argument constructor.
 * create() returns one shared, stateless factory, and every get() or static helper call makes a
 * new repository without caching.
 */
package com.caldavia.android_builder.modules.reselling.dataSource;

import dagger.internal.Factory;

public final class MockResellingRepository_Factory implements Factory<MockResellingRepository> {
  /**
   * Sharing is possible because this factory keeps no state of its own.
   */
  private static final MockResellingRepository_Factory INSTANCE = new MockResellingRepository_Factory();

  @Override
  public MockResellingRepository get() {
    return provideInstance();
  }

  public static MockResellingRepository provideInstance() {
    return new MockResellingRepository();
  }

  public static MockResellingRepository_Factory create() {
    return INSTANCE;
  }

  public static MockResellingRepository newMockResellingRepository() {
    return new MockResellingRepository();
  }
}
