/*
 * Produces PrescriptionHistoryAnalytics objects that take a Telemeter. get reads the Telemeter
 * provider on every call and forwards the value to newInstance, so this factory never reuses an
 * analytics object. Whether the Telemeter itself is shared depends only on what the provider
 * returns.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating instances of the {@link PrescriptionHistoryAnalytics} class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrescriptionHistoryAnalytics_Factory implements Factory<PrescriptionHistoryAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  /**
   * Stores the provider unread; nothing is resolved at construction.
   */
  public PrescriptionHistoryAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public PrescriptionHistoryAnalytics get() {
    // Each call yields a fresh analytics object around whatever Telemeter the provider returns at
    // that moment.
    return newInstance(telemeterProvider.get());
  }

  public static PrescriptionHistoryAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new PrescriptionHistoryAnalytics_Factory(telemeterProvider);
  }

  public static PrescriptionHistoryAnalytics newInstance(Telemeter telemeter) {
    return new PrescriptionHistoryAnalytics(telemeter);
  }
}
