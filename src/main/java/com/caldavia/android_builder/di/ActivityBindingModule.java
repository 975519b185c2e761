package com.caldavia.android_builder.di;

import com.caldavia.android_builder.navigationScreens.bottomScroll.BottomScrollMenuActivity;
import com.caldavia.android_builder.navigationScreens.navDrawer.NavDrawerActivity;
import com.caldavia.android_builder.navigationScreens.pagedMenu.PagedMenuActivity;
import com.caldavia.android_builder.navigationScreens.rightScroll.RightScrollMenuActivity;
import com.caldavia.android_builder.navigationScreens.splash.SplashScreenV2;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * This is the module that helps binding all dependencies in order to run the application
 * among different activities that we did handcraft and we certanly know its presence at compile time as opposed
 * to the fragment injecting module which can be instantiated at runtime
 */
@Module
abstract class ActivityBindingModule {
    /**
     * The splash screen only gets the generic activity module. It has no fragment selector and no
     * reselling bindings, so it cannot inject anything those modules provide.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = ActivityGenericModule.class)
    abstract SplashScreenV2 splashScreenV2();

    /**
     * The three menu activities below use the same three modules. The same lists appear on their
     * ActivityBindingModule_* subcomponents, so a change here should be made there too.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = { FragmentSelectorModule.class , ResellingBindingsModule.class, ActivityGenericModule.class})
    abstract PagedMenuActivity pagedBottomMenuActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = { FragmentSelectorModule.class, ResellingBindingsModule.class, ActivityGenericModule.class})
    abstract BottomScrollMenuActivity bottomScrollMenuActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = { FragmentSelectorModule.class, ResellingBindingsModule.class, ActivityGenericModule.class})
    abstract NavDrawerActivity navDrawerActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = { FragmentSelectorModule.class, ResellingBindingsModule.class, ActivityGenericModule.class})
    abstract RightScrollMenuActivity rightScrollMenuActivity();
}
