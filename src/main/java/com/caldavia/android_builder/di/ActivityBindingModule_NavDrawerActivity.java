package com.caldavia.android_builder.di;

import android.app.Activity;

import com.caldavia.android_builder.navigationScreens.navDrawer.NavDrawerActivity;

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
        subcomponents = ActivityBindingModule_NavDrawerActivity.NavDrawerActivitySubcomponent.class
)
public abstract class ActivityBindingModule_NavDrawerActivity {
  /**
   * Bindings only; this module has no instances.
   */
  private ActivityBindingModule_NavDrawerActivity() {}

  /**
   * Maps NavDrawerActivity to its subcomponent builder so that injecting a NavDrawerActivity finds
   * its factory. Removing this entry breaks injection for that screen.
   */
  @Binds
  @IntoMap
  @ActivityKey(NavDrawerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(NavDrawerActivitySubcomponent.Builder builder);

  /**
   * Activity-scoped objects are created once per subcomponent, so each NavDrawerActivity instance
   * gets its own.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          FragmentSelectorModule.class,
          ResellingBindingsModule.class,
          ActivityGenericModule.class
      }
  )
  public interface NavDrawerActivitySubcomponent extends AndroidInjector<NavDrawerActivity> {
    // Seeded with the NavDrawerActivity being injected, which the subcomponent's modules can then
    // depend on.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NavDrawerActivity> {}
  }
}
