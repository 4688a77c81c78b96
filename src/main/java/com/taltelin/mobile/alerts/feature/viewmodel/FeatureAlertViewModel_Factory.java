/*
 * Builds FeatureAlertViewModel instances from four dependency providers for Dagger. The
 * constructor and create only store the providers. Each get call asks every provider for a value
 * and passes the four results to newInstance, which invokes the view model constructor. Whether a
 * dependency is shared or new on each call depends on how its provider is bound, not on this
 * class.
 */
package com.taltelin.mobile.alerts.feature.viewmodel;

import com.taltelin.mobile.alerts.network.AmpAlertsServiceManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureAlertViewModel_Factory implements Factory<FeatureAlertViewModel> {
  /**
   * Providers are kept unresolved, so no dependency is obtained until get runs; building the
   * factory itself has no side effects.
   */
  private final Provider<AmpAlertsServiceManager> ampAlertsServiceManagerProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public FeatureAlertViewModel_Factory(
      Provider<AmpAlertsServiceManager> ampAlertsServiceManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.ampAlertsServiceManagerProvider = ampAlertsServiceManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.telemeterProvider = telemeterProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public FeatureAlertViewModel get() {
    // Providers are read in constructor-parameter order, and a new view model is returned on every
    // call because this class caches nothing.
    return newInstance(ampAlertsServiceManagerProvider.get(), taltelinBannerProvider.get(), telemeterProvider.get(), lafSelectorsProvider.get());
  }

  /**
   * Equivalent to the constructor; each call returns a separate factory around the same provider
   * references.
   */
  public static FeatureAlertViewModel_Factory create(
      Provider<AmpAlertsServiceManager> ampAlertsServiceManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new FeatureAlertViewModel_Factory(ampAlertsServiceManagerProvider, taltelinBannerProvider, telemeterProvider, lafSelectorsProvider);
  }

  /**
   * Usable directly when the caller already holds the four dependencies, bypassing the providers
   * entirely.
   */
  public static FeatureAlertViewModel newInstance(AmpAlertsServiceManager ampAlertsServiceManager,
      TaltelinBanner taltelinBanner, Telemeter telemeter, LAFSelectors lafSelectors) {
    return new FeatureAlertViewModel(ampAlertsServiceManager, taltelinBanner, telemeter, lafSelectors);
  }
}
