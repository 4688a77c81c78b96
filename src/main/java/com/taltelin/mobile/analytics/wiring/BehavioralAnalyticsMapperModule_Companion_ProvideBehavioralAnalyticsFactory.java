/*
 * Supplies a BehavioralAnalytics to Dagger by reading a BehavioralAnalyticsConfiguration from its
 * provider and handing it to the module companion's provideBehavioralAnalytics. The static
 * provideBehavioralAnalytics can also be called directly with a configuration, bypassing the
 * provider. get simply performs both steps in that order.
 */
package com.taltelin.mobile.analytics.wiring;

import com.taltelin.analytics.BehavioralAnalytics;
import com.taltelin.analytics.BehavioralAnalyticsConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.analytics.app.mapper.AnalyticsMapper")
@DaggerGenerated
public final class BehavioralAnalyticsMapperModule_Companion_ProvideBehavioralAnalyticsFactory implements Factory<BehavioralAnalytics> {
  private final Provider<BehavioralAnalyticsConfiguration> behavioralAnalyticsConfigurationProvider;

  public BehavioralAnalyticsMapperModule_Companion_ProvideBehavioralAnalyticsFactory(
      Provider<BehavioralAnalyticsConfiguration> behavioralAnalyticsConfigurationProvider) {
    this.behavioralAnalyticsConfigurationProvider = behavioralAnalyticsConfigurationProvider;
  }

  @Override
  public BehavioralAnalytics get() {
    // The configuration is fetched from its provider on every call rather than held, so this
    // factory keeps no state beyond the provider itself.
    return provideBehavioralAnalytics(behavioralAnalyticsConfigurationProvider.get());
  }

  public static BehavioralAnalyticsMapperModule_Companion_ProvideBehavioralAnalyticsFactory create(
      Provider<BehavioralAnalyticsConfiguration> behavioralAnalyticsConfigurationProvider) {
    return new BehavioralAnalyticsMapperModule_Companion_ProvideBehavioralAnalyticsFactory(behavioralAnalyticsConfigurationProvider);
  }

  public static BehavioralAnalytics provideBehavioralAnalytics(
      BehavioralAnalyticsConfiguration behavioralAnalyticsConfiguration) {
    // A null return from the companion method becomes a NullPointerException from
    // checkNotNullFromProvides, so get never hands back null.
    return Preconditions.checkNotNullFromProvides(BehavioralAnalyticsMapperModule.Companion.provideBehavioralAnalytics(behavioralAnalyticsConfiguration));
  }
}
