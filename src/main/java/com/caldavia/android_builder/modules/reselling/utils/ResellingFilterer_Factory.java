/*
 * Supplies ResellingFilterer instances: create returns one shared factory, while get,
 * provideInstance and newResellingFilterer each build a new filterer on every call.
 */
package com.caldavia.android_builder.modules.reselling.utils;

import dagger.internal.Factory;

public final class ResellingFilterer_Factory implements Factory<ResellingFilterer> {
  private static final ResellingFilterer_Factory INSTANCE = new ResellingFilterer_Factory();

  @Override
  public ResellingFilterer get() {
    return provideInstance();
  }

  public static ResellingFilterer provideInstance() {
    return new ResellingFilterer();
  }

  public static ResellingFilterer_Factory create() {
    return INSTANCE;
  }

  public static ResellingFilterer newResellingFilterer() {
    return new ResellingFilterer();
  }
}
