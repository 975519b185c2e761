/*
 * Dagger MembersInjector that fills PersonalCardModuleV2's injected fields. The child fragment
 * injector is set through DaggerFragment's own injector, then legacyUtils is set directly.
 * Providers are stored at construction and asked for a value on every injectMembers call, so
 * whether instances are shared depends on their scoping.
 */
package com.caldavia.android_builder.modules.personalCard;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.utils.LegacyUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PersonalCardModuleV2_MembersInjector implements
        MembersInjector<PersonalCardModuleV2> {
    /**
     * Serves the superclass field, which is set through DaggerFragment_MembersInjector.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<LegacyUtils> legacyUtilsProvider;

    public PersonalCardModuleV2_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<LegacyUtils> legacyUtilsProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.legacyUtilsProvider = legacyUtilsProvider;
    }

    /**
     * Static factory equivalent to calling the constructor.
     */
    public static MembersInjector<PersonalCardModuleV2> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<LegacyUtils> legacyUtilsProvider) {
        return new PersonalCardModuleV2_MembersInjector(childFragmentInjectorProvider, legacyUtilsProvider);
    }

    @Override
    public void injectMembers(PersonalCardModuleV2 instance) {
        // The superclass field is injected before the subclass field.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        injectLegacyUtils(instance, legacyUtilsProvider.get());
    }

    public static void injectLegacyUtils(PersonalCardModuleV2 instance,
            LegacyUtils legacyUtils) {
        // Writes the field directly, so legacyUtils must stay non-private and in this package.
        instance.legacyUtils = legacyUtils;
    }
}
