package com.caldavia.android_builder.di;

import android.content.Context;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.modules.login.bussiness.LoginEntity;
import com.caldavia.android_builder.modules.login.bussiness.MainLoginEntity;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.reactiveStreams.SchedulerProvider;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

/**
 * Main Application module. It handles
 * it makes sure the basic context is given to any class that requires it
 * it makes sur we are given schedulers
 */
@Module
abstract class ApplicationModule {

  /**
   * One SchedulerProvider is shared application-wide wherever a BaseSchedulerProvider is
   * requested.
   */
  @Binds
  @Singleton
  abstract BaseSchedulerProvider bindBaseSchedulerProvider(SchedulerProvider schedulerProvider);

  /**
   * Requests for the qualified Context receive the MainApplication given to AppComponent's
   * builder, which lives as long as the process.
   */
  @Binds
  @Singleton
  @ApplicationContextQualifier
  abstract Context bindContext(MainApplication application);

  /**
   * A single MainLoginEntity instance is shared by everything that asks for a LoginEntity.
   */
  @Binds
  @Singleton
  abstract LoginEntity bindLoginEntity(MainLoginEntity entity);
}
