/*
 * Dagger MembersInjector for PhotoSliderModuleV2. It holds one Provider for each of seven
 * dependencies, and injectMembers pulls a value from each and writes it into the fragment. The
 * child fragment injector goes through DaggerFragment_MembersInjector because that field belongs
 * to the superclass. The other six are assigned by static inject methods that can also be called
 * one at a time. get() runs on every injection, so sharing across fragments depends on how each
 * provider is scoped, not on this class.
 */
package com.caldavia.android_builder.modules.photoSlider;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.CacheManager;
import com.caldavia.android_builder.utils.LegacyUtils;
import com.caldavia.android_builder.utils.ui.UIHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PhotoSliderModuleV2_MembersInjector implements
        MembersInjector<PhotoSliderModuleV2> {
    /**
     * Supplies the superclass's child fragment injector rather than a field declared on
     * PhotoSliderModuleV2.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<ConfigHolder> configHolderProvider;
    private final Provider<UIHelper> uiHelperProvider;
    private final Provider<BaseSchedulerProvider> schedulerProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<LegacyUtils> legacyUtilsProvider;
    /**
     * Supplies the Picasso image loader written to the fragment's picasso field.
     */
    private final Provider<Picasso> picassoProvider;

    /**
     * Only stores the providers; no dependency is created until injectMembers runs.
     */
    public PhotoSliderModuleV2_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<ConfigHolder> configHolderProvider, Provider<UIHelper> uiHelperProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<CacheManager> cacheManagerProvider, Provider<LegacyUtils> legacyUtilsProvider,
            Provider<Picasso> picassoProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.configHolderProvider = configHolderProvider;
        this.uiHelperProvider = uiHelperProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.legacyUtilsProvider = legacyUtilsProvider;
        this.picassoProvider = picassoProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor.
     */
    public static MembersInjector<PhotoSliderModuleV2> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<ConfigHolder> configHolderProvider, Provider<UIHelper> uiHelperProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<CacheManager> cacheManagerProvider, Provider<LegacyUtils> legacyUtilsProvider,
            Provider<Picasso> picassoProvider) {
        return new PhotoSliderModuleV2_MembersInjector(childFragmentInjectorProvider,
                configHolderProvider, uiHelperProvider, schedulerProvider, cacheManagerProvider,
                legacyUtilsProvider, picassoProvider);
    }

    @Override
    public void injectMembers(PhotoSliderModuleV2 instance) {
        // The superclass field is set first; the six assignments after it only write fields, so
        // their relative order has no effect here.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
            childFragmentInjectorProvider.get());
        injectConfigHolder(instance, configHolderProvider.get());
        injectUiHelper(instance, uiHelperProvider.get());
        injectSchedulerProvider(instance, schedulerProvider.get());
        injectCacheManager(instance, cacheManagerProvider.get());
        injectLegacyUtils(instance, legacyUtilsProvider.get());
        injectPicasso(instance, picassoProvider.get());
    }

    /**
     * Each static inject method writes the field directly, so those fields must stay non-private
     * and in this package.
     */
    public static void injectConfigHolder(PhotoSliderModuleV2 instance, ConfigHolder configHolder) {
        instance.configHolder = configHolder;
    }

    public static void injectUiHelper(PhotoSliderModuleV2 instance, UIHelper uiHelper) {
        instance.uiHelper = uiHelper;
    }

    public static void injectSchedulerProvider(PhotoSliderModuleV2 instance,
            BaseSchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void injectCacheManager(PhotoSliderModuleV2 instance,
            CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void injectLegacyUtils(PhotoSliderModuleV2 instance, LegacyUtils legacyUtils) {
        instance.legacyUtils = legacyUtils;
    }

    /**
     * Writes the Picasso instance the fragment uses for its images.
     */
    public static void injectPicasso(PhotoSliderModuleV2 instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
