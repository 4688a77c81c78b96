/*
 * Supplies a Relay to Dagger by passing a BehavioralAnalytics, read from its provider, to the
 * module companion's provideAnalyticsRelay. create only wraps the provider and does no other work.
 * get reads the provider on every call, so each relay is built from the analytics value current at
 * that call.
 */
package com.taltelin.mobile.analytics.wiring;

import com.taltelin.analytics.BehavioralAnalytics;
import com.taltelin.telemetry.Relay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.analytics.app.mapper.AnalyticsMapper")
@DaggerGenerated
public final class BehavioralAnalyticsMapperModule_Companion_ProvideAnalyticsRelayFactory implements Factory<Relay> {
  private final Provider<BehavioralAnalytics> behavioralAnalyticsProvider;

  public BehavioralAnalyticsMapperModule_Companion_ProvideAnalyticsRelayFactory(
      Provider<BehavioralAnalytics> behavioralAnalyticsProvider) {
    this.behavioralAnalyticsProvider = behavioralAnalyticsProvider;
  }

  @Override
  public Relay get() {
    return provideAnalyticsRelay(behavioralAnalyticsProvider.get());
  }

  public static BehavioralAnalyticsMapperModule_Companion_ProvideAnalyticsRelayFactory create(
      Provider<BehavioralAnalytics> behavioralAnalyticsProvider) {
    return new BehavioralAnalyticsMapperModule_Companion_ProvideAnalyticsRelayFactory(behavioralAnalyticsProvider);
  }

  public static Relay provideAnalyticsRelay(BehavioralAnalytics behavioralAnalytics) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null.
    // A null relay then fails here, when it is provided, rather than later in the code that
    // injected it.
    return Preconditions.checkNotNullFromProvides(BehavioralAnalyticsMapperModule.Companion.provideAnalyticsRelay(behavioralAnalytics));
  }
}
