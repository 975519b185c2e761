package com.caldavia.android_builder.di;

import android.app.Activity;

import com.caldavia.android_builder.navigationScreens.rightScroll.RightScrollMenuActivity;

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
        subcomponents = ActivityBindingModule_RightScrollMenuActivity.RightScrollMenuActivitySubcomponent.class
)
public abstract class ActivityBindingModule_RightScrollMenuActivity {
  /**
   * The module only declares bindings and is never meant to be instantiated.
   */
  private ActivityBindingModule_RightScrollMenuActivity() {}

  /**
   * Places the RightScrollMenuActivity subcomponent builder into the injector map keyed by that
   * activity class. Without this entry, that activity cannot be injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(RightScrollMenuActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RightScrollMenuActivitySubcomponent.Builder builder);

  /**
   * Activity-scoped bindings are created once per subcomponent, so each RightScrollMenuActivity
   * instance holds its own copies.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          FragmentSelectorModule.class,
          ResellingBindingsModule.class,
          ActivityGenericModule.class
      }
  )
  public interface RightScrollMenuActivitySubcomponent extends AndroidInjector<RightScrollMenuActivity> {
    // The inherited builder is seeded with the RightScrollMenuActivity instance, making it
    // injectable within this subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RightScrollMenuActivity> {}
  }
}
