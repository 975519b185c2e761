/*
 * Hands out the Context given to the constructor as a singleton, tagged with
 * ApplicationContextQualifier so it is not confused with other Context bindings.
 */
package com.caldavia.android_builder.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppContextModule {

  private final Context context;

  public AppContextModule(Context context) {
    this.context = context;
  }

  @Provides
  @Singleton
  @ApplicationContextQualifier
  public Context context() {
    return context;
  }
}
