package com.caldavia.android_builder.di;

import android.app.Activity;

import com.caldavia.android_builder.navigationScreens.bottomScroll.BottomScrollMenuActivity;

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
        subcomponents = ActivityBindingModule_BottomScrollMenuActivity.BottomScrollMenuActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BottomScrollMenuActivity {
  /**
   * The module only declares bindings and is never meant to be instantiated.
   */
  private ActivityBindingModule_BottomScrollMenuActivity() {}

  /**
   * Puts this activity's subcomponent builder into the injector map under
   * BottomScrollMenuActivity. Without this entry, injecting that activity fails because no
   * injector factory is found.
   */
  @Binds
  @IntoMap
  @ActivityKey(BottomScrollMenuActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BottomScrollMenuActivitySubcomponent.Builder builder);

  @ActivityScoped
  @Subcomponent(
      modules = {
          FragmentSelectorModule.class,
          ResellingBindingsModule.class,
          ActivityGenericModule.class
      }
  )
  public interface BottomScrollMenuActivitySubcomponent extends AndroidInjector<BottomScrollMenuActivity> {
    // The inherited builder takes the activity instance itself, which then becomes available for
    // injection inside this subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BottomScrollMenuActivity> {}
  }
}
