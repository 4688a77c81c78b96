/*
 * Builds RefillsAnalytics objects for Dagger from a single Telemeter provider: create wraps the
 * provider in a factory, and each get call pulls one Telemeter and passes it to newInstance, which
 * calls the RefillsAnalytics constructor.
 */
package com.taltelin.mobile.pharmacy.impl.refills.utils;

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
public final class RefillsAnalytics_Factory implements Factory<RefillsAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public RefillsAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public RefillsAnalytics get() {
    // Nothing is cached here, so every call yields a new RefillsAnalytics.
    return newInstance(telemeterProvider.get());
  }

  public static RefillsAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new RefillsAnalytics_Factory(telemeterProvider);
  }

  public static RefillsAnalytics newInstance(Telemeter telemeter) {
    return new RefillsAnalytics(telemeter);
  }
}
