/*
 * Fills the @Inject fields of a VotingModuleV2 from a set of providers. injectMembers first hands
 * the child fragment injector to DaggerFragment_MembersInjector, because that field belongs to the
 * superclass. It then asks each provider for a value and writes it through a static helper that
 * assigns one package-private field. Each injectMembers call invokes get() on every provider
 * exactly once, so whether two fragments share an object depends on each provider's scope.
 */
package com.caldavia.android_builder.modules.voting;

import androidx.fragment.app.Fragment;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.voting.utils.PrefManager;
import com.caldavia.android_builder.modules.voting.utils.VotingXmlParser;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.FirebaseManager;
import com.caldavia.android_builder.utils.LegacyUtils;
import com.caldavia.android_builder.utils.ui.UIHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class VotingModuleV2_MembersInjector implements MembersInjector<VotingModuleV2> {
  /**
   * Provides the injector for child fragments. It is passed on to DaggerFragment_MembersInjector
   * rather than assigned here.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<FirebaseManager> pushManagerProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<LegacyUtils> legacyUtilsProvider;

  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<VotingXmlParser> parserProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<VotingHttpSource> votingHttpSourceProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public VotingModuleV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FirebaseManager> pushManagerProvider, Provider<ConfigHolder> configHolderProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<LegacyUtils> legacyUtilsProvider, Provider<UIHelper> uiHelperProvider,
      Provider<VotingXmlParser> parserProvider, Provider<PrefManager> prefManagerProvider,
      Provider<VotingHttpSource> votingHttpSourceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.configHolderProvider = configHolderProvider;
    this.schedulersProvider = schedulersProvider;
    this.legacyUtilsProvider = legacyUtilsProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.parserProvider = parserProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.votingHttpSourceProvider = votingHttpSourceProvider;
  }

  /**
   * A static entry point that takes the same providers in the same order as the constructor and
   * simply calls it.
   */
  public static MembersInjector<VotingModuleV2> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FirebaseManager> pushManagerProvider, Provider<ConfigHolder> configHolderProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<LegacyUtils> legacyUtilsProvider, Provider<UIHelper> uiHelperProvider,
      Provider<VotingXmlParser> parserProvider, Provider<PrefManager> prefManagerProvider,
      Provider<VotingHttpSource> votingHttpSourceProvider) {
    return new VotingModuleV2_MembersInjector(childFragmentInjectorProvider, pushManagerProvider,
        configHolderProvider, schedulersProvider, legacyUtilsProvider, uiHelperProvider,
        parserProvider, prefManagerProvider, votingHttpSourceProvider);
  }

  @Override
  public void injectMembers(VotingModuleV2 instance) {
    // Runs before any of this fragment's own fields are set.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // These fields are set in a fixed order. Each one replaces whatever value the fragment already
    // held.
    injectPushManager(instance, pushManagerProvider.get());
    injectConfigHolder(instance, configHolderProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectLegacyUtils(instance, legacyUtilsProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectParser(instance, parserProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectVotingHttpSource(instance, votingHttpSourceProvider.get());
  }

  /**
   * Each inject method is a single assignment to a package-private field. This lets code in the
   * same package set one dependency directly, without a provider.
   */
  public static void injectPushManager(VotingModuleV2 instance, FirebaseManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectConfigHolder(VotingModuleV2 instance, ConfigHolder configHolder) {
    instance.configHolder = configHolder;
  }

  public static void injectSchedulers(VotingModuleV2 instance, BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectLegacyUtils(VotingModuleV2 instance, LegacyUtils legacyUtils) {
    instance.legacyUtils = legacyUtils;
  }

  public static void injectUiHelper(VotingModuleV2 instance, UIHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectParser(VotingModuleV2 instance, VotingXmlParser parser) {
    instance.parser = parser;
  }

  public static void injectPrefManager(VotingModuleV2 instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectVotingHttpSource(VotingModuleV2 instance,
      VotingHttpSource votingHttpSource) {
    instance.votingHttpSource = votingHttpSource;
  }
}
