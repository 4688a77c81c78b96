/*
 * Builds BehavioralAnalyticsMapperRelay objects for Dagger from two providers: one for the
 * BehavioralAnalytics sink and one for the map from Kotlin classes to BehavioralAnalyticsMapper
 * instances. The object graph calls create once with both providers and then calls get on each
 * request. get pulls a value from each provider and passes both to newInstance, which calls the
 * relay's constructor.
 */
package com.taltelin.mobile.analytics.app.mapper;

import com.taltelin.analytics.BehavioralAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

import kotlin.reflect.KClass;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.analytics.app.mapper.AnalyticsMapper")
@DaggerGenerated
public final class BehavioralAnalyticsMapperRelay_Factory implements Factory<BehavioralAnalyticsMapperRelay> {
  private final Provider<BehavioralAnalytics> behavioralAnalyticsProvider;

  private final Provider<Map<KClass<?>, BehavioralAnalyticsMapper<?, ?>>> mappersProvider;

  public BehavioralAnalyticsMapperRelay_Factory(
      Provider<BehavioralAnalytics> behavioralAnalyticsProvider,
      Provider<Map<KClass<?>, BehavioralAnalyticsMapper<?, ?>>> mappersProvider) {
    this.behavioralAnalyticsProvider = behavioralAnalyticsProvider;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public BehavioralAnalyticsMapperRelay get() {
    // Both providers are read on every call. Whether relays share one analytics object and one
    // mapper map therefore depends on how those providers are scoped.
    return newInstance(behavioralAnalyticsProvider.get(), mappersProvider.get());
  }

  public static BehavioralAnalyticsMapperRelay_Factory create(
      Provider<BehavioralAnalytics> behavioralAnalyticsProvider,
      Provider<Map<KClass<?>, BehavioralAnalyticsMapper<?, ?>>> mappersProvider) {
    return new BehavioralAnalyticsMapperRelay_Factory(behavioralAnalyticsProvider, mappersProvider);
  }

  public static BehavioralAnalyticsMapperRelay newInstance(BehavioralAnalytics behavioralAnalytics,
      Map<KClass<?>, BehavioralAnalyticsMapper<?, ?>> mappers) {
    return new BehavioralAnalyticsMapperRelay(behavioralAnalytics, mappers);
  }
}
