package com.caldavia.android_builder.di;

import android.app.Activity;

import com.caldavia.android_builder.navigationScreens.pagedMenu.PagedMenuActivity;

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
        subcomponents = ActivityBindingModule_PagedBottomMenuActivity.PagedMenuActivitySubcomponent.class
)
public abstract class ActivityBindingModule_PagedBottomMenuActivity {
  /**
   * Bindings only; this module has no instances.
   */
  private ActivityBindingModule_PagedBottomMenuActivity() {}

  /**
   * Registers the PagedMenuActivity injector under its class key. Without it, injecting a
   * PagedMenuActivity fails for lack of a factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(PagedMenuActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PagedMenuActivitySubcomponent.Builder builder);

  /**
   * Each PagedMenuActivity gets its own subcomponent, so activity-scoped objects are never shared
   * between two activity instances.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          FragmentSelectorModule.class,
          ResellingBindingsModule.class,
          ActivityGenericModule.class
      }
  )
  public interface PagedMenuActivitySubcomponent extends AndroidInjector<PagedMenuActivity> {
    // Receives the PagedMenuActivity instance being injected and binds it into this subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PagedMenuActivity> {}
  }
}
