/*
 * Builds RefundsAnalytics objects for dependency injection: get() pulls a Telemeter from the held
 * provider and hands it to newInstance, which calls the constructor, so every get() returns a
 * separate object.
 */
package com.taltelin.mobile.returns.impl.analytics;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefundsAnalytics_Factory implements Factory<RefundsAnalytics> {
  // Read on each get() call and not in the constructor, so each new RefundsAnalytics gets whatever
  // the Telemeter binding supplies at that moment.
  private final Provider<Telemeter> telemeterProvider;

  public RefundsAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public RefundsAnalytics get() {
    return newInstance(telemeterProvider.get());
  }

  public static RefundsAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new RefundsAnalytics_Factory(telemeterProvider);
  }

  public static RefundsAnalytics newInstance(Telemeter telemeter) {
    return new RefundsAnalytics(telemeter);
  }
}
