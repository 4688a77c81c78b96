/*
 * Produces DigitalReceiptAnalytics objects that wrap a Telemeter. get reads the Telemeter provider
 * on each call and hands the value to newInstance, so every call builds a new analytics object.
 * The static newInstance can be called directly when a Telemeter is already at hand.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating instances of the {@link DigitalReceiptAnalytics} class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DigitalReceiptAnalytics_Factory implements Factory<DigitalReceiptAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  /**
   * Holds the provider without reading it; the Telemeter is requested only inside get.
   */
  public DigitalReceiptAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public DigitalReceiptAnalytics get() {
    return newInstance(telemeterProvider.get());
  }

  public static DigitalReceiptAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new DigitalReceiptAnalytics_Factory(telemeterProvider);
  }

  public static DigitalReceiptAnalytics newInstance(Telemeter telemeter) {
    return new DigitalReceiptAnalytics(telemeter);
  }
}
