/*
 * Registers how MyFirebaseMessagingService gets injected. The subcomponent builder is bound into
 * the service injector map under the service's class key, so a dispatching Android injector can
 * look up this builder, build the subcomponent and inject the service's fields.
 */
package com.caldavia.android_builder.di;

import android.app.Service;

import com.caldavia.android_builder.services.MyFirebaseMessagingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ServiceBindingModule_MyFirebaseMessagingService
            .MyFirebaseMessagingServiceSubcomponent.class)
public abstract class ServiceBindingModule_MyFirebaseMessagingService {
    /**
     * The private constructor keeps this module from being instantiated, since it only carries
     * abstract bindings.
     */
    private ServiceBindingModule_MyFirebaseMessagingService() {}

    @Binds
    @IntoMap
    @ServiceKey(MyFirebaseMessagingService.class)
    abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
            ServiceBindingModule_MyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Builder
                    builder);

    @Subcomponent
    public interface MyFirebaseMessagingServiceSubcomponent extends
            AndroidInjector<MyFirebaseMessagingService> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<MyFirebaseMessagingService> {}
    }
}
