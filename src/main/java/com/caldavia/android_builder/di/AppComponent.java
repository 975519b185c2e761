package com.caldavia.android_builder.di;

import com.caldavia.android_builder.MainApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * A component whose lifetime is the life of the application. It handles all the dependencies from every activity and fragment
 * and abstractions that have been defined.
 *
 * The component bootstraps android injection by being given an instance of the Main Application
 */
@Singleton
@Component(modules = {CaldaviaServiceModule.class,
                      ApplicationModule.class,
                      PicassoModule.class,
                      GsonModule.class,
                      AndroidSupportInjectionModule.class,
                      ActivityBindingModule.class,
                      ServiceBindingModule.class,
                      NetworkModule.class,
                      ConvertersModule.class,
                      LocaleModule.class})
public interface AppComponent extends AndroidInjector<MainApplication> {
  // Gives us syntactic sugar. we can then do DaggerAppComponent.builder().application(this).build().inject(this);
  // never having to instantiate any modules or say @Inject to anything in the Android system.
  @Component.Builder
  interface Builder {
    /**
     * This instance is what ApplicationModule binds as the qualified Context. It must be supplied
     * before build(), otherwise build() throws IllegalStateException.
     */
    @BindsInstance Builder application(MainApplication application);

    AppComponent build();
  }
}
