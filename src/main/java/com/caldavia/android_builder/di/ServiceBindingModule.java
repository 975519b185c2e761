package com.caldavia.android_builder.di;

import com.caldavia.android_builder.services.MyFirebaseMessagingService;

import dagger.android.ContributesAndroidInjector;

/**
 * Dagger module that contributes the injectors for the app's services.
 */
@dagger.Module
public abstract class ServiceBindingModule {
    /**
     * Lets MyFirebaseMessagingService receive field injection through a subcomponent of its own.
     */
    @ContributesAndroidInjector
    abstract MyFirebaseMessagingService myFirebaseMessagingService();
}
