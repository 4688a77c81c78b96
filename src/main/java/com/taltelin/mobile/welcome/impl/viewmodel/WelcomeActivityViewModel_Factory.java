/*
 * Creates WelcomeActivityViewModel instances from a banner, a telemeter, the store manager
 * component, a network monitor and the configuration manager. get() pulls one value from each
 * provider and forwards them to newInstance, which invokes the constructor directly. Every get()
 * therefore returns a new view model built from the providers' current values. create and
 * newInstance are static alternatives for code that has providers or resolved dependencies
 * respectively.
 */
package com.taltelin.mobile.welcome.impl.viewmodel;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.store.StoreManagerComponent;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelcomeActivityViewModel_Factory implements Factory<WelcomeActivityViewModel> {
  /**
   * These providers are stored as given, with no null checks. A null provider only fails later,
   * when get() dereferences it.
   */
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<StoreManagerComponent> storeManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public WelcomeActivityViewModel_Factory(Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<Telemeter> telemeterProvider, Provider<StoreManagerComponent> storeManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.telemeterProvider = telemeterProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  /**
   * Resolution order matches the constructor parameters. A failure in any provider aborts
   * construction before the view model exists.
   */
  @Override
  public WelcomeActivityViewModel get() {
    return newInstance(taltelinBannerProvider.get(), telemeterProvider.get(), storeManagerProvider.get(), networkMonitorProvider.get(), configurationManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same five providers.
   */
  public static WelcomeActivityViewModel_Factory create(
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider,
      Provider<StoreManagerComponent> storeManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new WelcomeActivityViewModel_Factory(taltelinBannerProvider, telemeterProvider, storeManagerProvider, networkMonitorProvider, configurationManagerProvider);
  }

  /**
   * Parameter order must match the view model's constructor. The store manager argument is passed
   * to the constructor's third parameter unchanged.
   */
  public static WelcomeActivityViewModel newInstance(TaltelinBanner taltelinBanner, Telemeter telemeter,
      StoreManagerComponent storeManagerComponent, NetworkMonitor networkMonitor,
      ConfigurationManager configurationManager) {
    return new WelcomeActivityViewModel(taltelinBanner, telemeter, storeManagerComponent, networkMonitor, configurationManager);
  }
}
