/*
 * Fills a RssModuleV2's @Inject fields from Dagger providers. injectMembers first gives the base
 * fragment its child fragment injector, then sets legacyUtils, xmlParser and schedulers through
 * the static helpers. Each injection calls get() on every provider, so whether instances are
 * shared depends on the providers, not on this class. The helpers assign the fields directly,
 * which works because those fields are package-private and this class is in the same package.
 */
package com.caldavia.android_builder.modules.rss;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.modules.rss.utils.RssXmlParser;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.LegacyUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class RssModuleV2_MembersInjector implements MembersInjector<RssModuleV2> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<LegacyUtils> legacyUtilsProvider;
    private final Provider<RssXmlParser> xmlParserProvider;
    private final Provider<BaseSchedulerProvider> schedulersProvider;

    /**
     * Providers are only stored here; nothing is resolved until injectMembers runs.
     */
    public RssModuleV2_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<LegacyUtils> legacyUtilsProvider,
            Provider<RssXmlParser> xmlParserProvider,
            Provider<BaseSchedulerProvider> schedulersProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.legacyUtilsProvider = legacyUtilsProvider;
        this.xmlParserProvider = xmlParserProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static MembersInjector<RssModuleV2> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<LegacyUtils> legacyUtilsProvider,
            Provider<RssXmlParser> xmlParserProvider,
            Provider<BaseSchedulerProvider> schedulersProvider) {
        return new RssModuleV2_MembersInjector(
                childFragmentInjectorProvider,
                legacyUtilsProvider,
                xmlParserProvider,
                schedulersProvider);
    }

    @Override
    public void injectMembers(RssModuleV2 instance) {
        // The base class field is injected before the fragment's own fields.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
                instance, childFragmentInjectorProvider.get());
        injectLegacyUtils(instance, legacyUtilsProvider.get());
        injectXmlParser(instance, xmlParserProvider.get());
        injectSchedulers(instance, schedulersProvider.get());
    }

    /**
     * Sets only this field and calls no provider, so it can be used without the others.
     */
    public static void injectLegacyUtils(RssModuleV2 instance, LegacyUtils legacyUtils) {
        instance.legacyUtils = legacyUtils;
    }

    public static void injectXmlParser(RssModuleV2 instance, RssXmlParser xmlParser) {
        instance.xmlParser = xmlParser;
    }

    public static void injectSchedulers(RssModuleV2 instance, BaseSchedulerProvider schedulers) {
        instance.schedulers = schedulers;
    }
}
