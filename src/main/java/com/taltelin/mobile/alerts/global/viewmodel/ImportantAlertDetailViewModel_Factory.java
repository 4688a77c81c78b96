/*
 * Creates ImportantAlertDetailViewModel from a banner provider and a telemetry provider. get reads
 * both providers and passes the results to newInstance, which calls the two-argument constructor.
 * create and the constructor only store the providers, so nothing is resolved before get is
 * called.
 */
package com.taltelin.mobile.alerts.global.viewmodel;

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
public final class ImportantAlertDetailViewModel_Factory implements Factory<ImportantAlertDetailViewModel> {
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Telemeter> telemeterProvider;

  public ImportantAlertDetailViewModel_Factory(Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<Telemeter> telemeterProvider) {
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public ImportantAlertDetailViewModel get() {
    // Banner is obtained before the telemeter; every call yields a new view model.
    return newInstance(taltelinBannerProvider.get(), telemeterProvider.get());
  }

  public static ImportantAlertDetailViewModel_Factory create(
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider) {
    return new ImportantAlertDetailViewModel_Factory(taltelinBannerProvider, telemeterProvider);
  }

  /**
   * Lets callers holding both dependencies build the view model without going through providers.
   */
  public static ImportantAlertDetailViewModel newInstance(TaltelinBanner taltelinBanner,
      Telemeter telemeter) {
    return new ImportantAlertDetailViewModel(taltelinBanner, telemeter);
  }
}
