/*
 * Creates RxTrackerAnalytics objects for Dagger, each wrapping the Telemeter that the stored
 * provider returns. create only keeps the provider. get resolves it and delegates to newInstance,
 * so every call returns a new analytics object. The empty scope metadata means no caching happens
 * here.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxTrackerAnalytics_Factory implements Factory<RxTrackerAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public RxTrackerAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public RxTrackerAnalytics get() {
    // The telemeter is fetched at each get, not once when the factory is built.
    return newInstance(telemeterProvider.get());
  }

  public static RxTrackerAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new RxTrackerAnalytics_Factory(telemeterProvider);
  }

  public static RxTrackerAnalytics newInstance(Telemeter telemeter) {
    return new RxTrackerAnalytics(telemeter);
  }
}
