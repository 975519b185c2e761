package com.caldavia.android_builder.di;

import android.app.Activity;

import com.caldavia.android_builder.navigationScreens.splash.SplashScreenV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is the module that helps binding all dependencies in order to run the application
 * among different activities that we did handcraft and we certanly know its presence at compile time as opposed
 * to the fragment injecting module which can be instantiated at runtime
 */
@Module(
        subcomponents = ActivityBindingModule_SplashScreenV2.SplashScreenV2Subcomponent.class
)
public abstract class ActivityBindingModule_SplashScreenV2 {
  /**
   * Bindings only; this module has no instances.
   */
  private ActivityBindingModule_SplashScreenV2() {}

  /**
   * Registers the SplashScreenV2 injector under its class key. If this entry is removed, injecting
   * the splash screen fails.
   */
  @Binds
  @IntoMap
  @ActivityKey(SplashScreenV2.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashScreenV2Subcomponent.Builder builder);

  /**
   * Only the generic activity module is listed here, so fragment and reselling bindings cannot be
   * resolved for the splash screen.
   */
  @ActivityScoped
  @Subcomponent(
      modules = ActivityGenericModule.class
  )
  public interface SplashScreenV2Subcomponent extends AndroidInjector<SplashScreenV2> {
    /**
     * Seeded with the SplashScreenV2 instance being injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashScreenV2> {}
  }
}
