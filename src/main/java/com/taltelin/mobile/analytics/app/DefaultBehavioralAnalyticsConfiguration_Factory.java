/*
 * Assembles DefaultBehavioralAnalyticsConfiguration from fifteen dependencies, among them a
 * Context, the banner, build info, customer profile and preference data, user, PID, store and
 * configuration components, a Gson and a ModalityPrefsParser. The factory holds one provider per
 * dependency. get() resolves all fifteen and hands them to newInstance, which passes them
 * unchanged and in the same order to the configuration's constructor. The factory caches nothing,
 * so each get() returns a new configuration.
 */
package com.taltelin.mobile.analytics.app;

import android.content.Context;

import com.google.gson.Gson;
import com.taltelin.mobile.Build;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.krogerabacus.Abacus;
import com.taltelin.mobile.modality.data.LAFCommons;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.ModalityPrefsParser;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.store.StoreManagerComponent;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.user.pid.UserPidComponent;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultBehavioralAnalyticsConfiguration_Factory implements Factory<DefaultBehavioralAnalyticsConfiguration> {
  /**
   * Resolved first in get(); the factory does not check what kind of Context it receives and
   * passes it on as is.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<Build> buildProvider;

  /**
   * LAFSelectors and LAFCommons are separate dependencies, fourth and fifth in every argument list
   * here.
   */
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<LAFCommons> lafCommonsProvider;

  private final Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider;

  /**
   * The repository, the preferences manager and the user, PID, store and configuration components
   * are each resolved once per get() and passed over unchanged.
   */
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<UserPidComponent> userPidComponentProvider;

  private final Provider<StoreManagerComponent> storeManagerComponentProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<Abacus> abacusProvider;

  /**
   * The factory never uses this Gson itself; the configuration receives it as its fourteenth
   * argument.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * This provider comes last in the field list, the constructor, create, get() and newInstance, so
   * its position is the same in every call chain.
   */
  private final Provider<ModalityPrefsParser> modalityPrefsParserProvider;

  /**
   * Only stores the fifteen providers and calls none of them, so building the factory never
   * creates a dependency; a binding that would fail only fails once get() runs.
   */
  public DefaultBehavioralAnalyticsConfiguration_Factory(
      Provider<Context> applicationContextProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<Build> buildProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<LAFCommons> lafCommonsProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<Abacus> abacusProvider, Provider<Gson> gsonProvider,
      Provider<ModalityPrefsParser> modalityPrefsParserProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.bannerProvider = bannerProvider;
    this.buildProvider = buildProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.lafCommonsProvider = lafCommonsProvider;
    this.applicationEnvironmentComponentProvider = applicationEnvironmentComponentProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.userPidComponentProvider = userPidComponentProvider;
    this.storeManagerComponentProvider = storeManagerComponentProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.abacusProvider = abacusProvider;
    this.gsonProvider = gsonProvider;
    this.modalityPrefsParserProvider = modalityPrefsParserProvider;
  }

  @Override
  public DefaultBehavioralAnalyticsConfiguration get() {
    // The providers are called from left to right, in field order, so dependencies are created in
    // that order. All fifteen are resolved on every call, even if the configuration later ignores
    // some. If any provider throws, the providers after it are not called, no configuration is
    // built and the exception propagates to the caller.
    return newInstance(applicationContextProvider.get(), bannerProvider.get(), buildProvider.get(), lafSelectorsProvider.get(), lafCommonsProvider.get(), applicationEnvironmentComponentProvider.get(), customerProfileRepositoryProvider.get(), preferencesManagerProvider.get(), userManagerComponentProvider.get(), userPidComponentProvider.get(), storeManagerComponentProvider.get(), configurationComponentProvider.get(), abacusProvider.get(), gsonProvider.get(), modalityPrefsParserProvider.get());
  }

  /**
   * The static entry point takes the providers in the same order as the constructor and does
   * nothing but store them, so creating the factory is cheap.
   */
  public static DefaultBehavioralAnalyticsConfiguration_Factory create(
      Provider<Context> applicationContextProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<Build> buildProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<LAFCommons> lafCommonsProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<Abacus> abacusProvider, Provider<Gson> gsonProvider,
      Provider<ModalityPrefsParser> modalityPrefsParserProvider) {
    return new DefaultBehavioralAnalyticsConfiguration_Factory(applicationContextProvider, bannerProvider, buildProvider, lafSelectorsProvider, lafCommonsProvider, applicationEnvironmentComponentProvider, customerProfileRepositoryProvider, preferencesManagerProvider, userManagerComponentProvider, userPidComponentProvider, storeManagerComponentProvider, configurationComponentProvider, abacusProvider, gsonProvider, modalityPrefsParserProvider);
  }

  /**
   * Builds the configuration from values that are already resolved, for callers without providers.
   * The fifteen parameters are passed by position, so their order must match the
   * DefaultBehavioralAnalyticsConfiguration constructor exactly. This method adds no null checks
   * of its own.
   */
  public static DefaultBehavioralAnalyticsConfiguration newInstance(Context applicationContext,
      TaltelinBanner banner, Build build, LAFSelectors lafSelectors, LAFCommons lafCommons,
      ApplicationEnvironmentComponent applicationEnvironmentComponent,
      CustomerProfileRepository customerProfileRepository,
      TaltelinPreferencesManager preferencesManager,
      TaltelinUserManagerComponent userManagerComponent, UserPidComponent userPidComponent,
      StoreManagerComponent storeManagerComponent,
      ConfigurationComponent configurationComponent, Abacus abacus, Gson gson,
      ModalityPrefsParser modalityPrefsParser) {
    return new DefaultBehavioralAnalyticsConfiguration(applicationContext, banner, build, lafSelectors, lafCommons, applicationEnvironmentComponent, customerProfileRepository, preferencesManager, userManagerComponent, userPidComponent, storeManagerComponent, configurationComponent, abacus, gson, modalityPrefsParser);
  }
}
