/*
 * Creates AnalyticsServiceErrorSender from a TaltelinBanner and a Telemeter that come from
 * providers. Each get() asks both providers and calls the constructor through newInstance, so
 * every call returns a new sender. Whether the banner and telemeter are shared between senders
 * depends on how those providers are bound.
 */
package com.taltelin.mobile.analytics.app;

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
public final class AnalyticsServiceErrorSender_Factory implements Factory<AnalyticsServiceErrorSender> {
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Telemeter> telemeterProvider;

  public AnalyticsServiceErrorSender_Factory(Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<Telemeter> telemeterProvider) {
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public AnalyticsServiceErrorSender get() {
    return newInstance(taltelinBannerProvider.get(), telemeterProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get() runs.
   */
  public static AnalyticsServiceErrorSender_Factory create(
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider) {
    return new AnalyticsServiceErrorSender_Factory(taltelinBannerProvider, telemeterProvider);
  }

  /**
   * Lets a caller that already has both values build the sender without providers; the banner
   * comes first and the telemeter second.
   */
  public static AnalyticsServiceErrorSender newInstance(TaltelinBanner taltelinBanner,
      Telemeter telemeter) {
    return new AnalyticsServiceErrorSender(taltelinBanner, telemeter);
  }
}
