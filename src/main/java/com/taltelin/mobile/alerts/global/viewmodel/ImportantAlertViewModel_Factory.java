/*
 * Creates ImportantAlertViewModel from banner, alert-service and telemetry providers. The
 * providers are stored at construction, and each get call reads all three and forwards them to
 * newInstance, which calls the view model constructor. This class keeps no instance between calls,
 * so every get returns a separate view model.
 */
package com.taltelin.mobile.alerts.global.viewmodel;

import com.taltelin.mobile.alerts.network.AmpAlertsServiceManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImportantAlertViewModel_Factory implements Factory<ImportantAlertViewModel> {
  /**
   * Banner comes first in this factory's parameter order, while FeatureAlertViewModel_Factory puts
   * the service manager first; the view model constructor dictates the order.
   */
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<AmpAlertsServiceManager> ampAlertsServiceManagerProvider;

  private final Provider<Telemeter> telemeterProvider;

  public ImportantAlertViewModel_Factory(Provider<TaltelinBanner> bannerProvider,
      Provider<AmpAlertsServiceManager> ampAlertsServiceManagerProvider,
      Provider<Telemeter> telemeterProvider) {
    this.bannerProvider = bannerProvider;
    this.ampAlertsServiceManagerProvider = ampAlertsServiceManagerProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public ImportantAlertViewModel get() {
    // Arguments follow the constructor order banner, service manager, telemeter; putting them in
    // another order would not compile because the types differ.
    return newInstance(bannerProvider.get(), ampAlertsServiceManagerProvider.get(), telemeterProvider.get());
  }

  public static ImportantAlertViewModel_Factory create(Provider<TaltelinBanner> bannerProvider,
      Provider<AmpAlertsServiceManager> ampAlertsServiceManagerProvider,
      Provider<Telemeter> telemeterProvider) {
    return new ImportantAlertViewModel_Factory(bannerProvider, ampAlertsServiceManagerProvider, telemeterProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all three dependencies.
   */
  public static ImportantAlertViewModel newInstance(TaltelinBanner banner,
      AmpAlertsServiceManager ampAlertsServiceManager, Telemeter telemeter) {
    return new ImportantAlertViewModel(banner, ampAlertsServiceManager, telemeter);
  }
}
