/*
 * Builds AddPrescriptionAnalytics for Dagger from a Telemeter provider. get() asks the provider
 * for a Telemeter on each call and passes it to the constructor, so each call yields a new
 * analytics object.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.util;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPrescriptionAnalytics_Factory implements Factory<AddPrescriptionAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public AddPrescriptionAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public AddPrescriptionAnalytics get() {
    return newInstance(telemeterProvider.get());
  }

  public static AddPrescriptionAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new AddPrescriptionAnalytics_Factory(telemeterProvider);
  }

  /**
   * This static entry skips the provider, so a caller that already holds a Telemeter can build the
   * object directly.
   */
  public static AddPrescriptionAnalytics newInstance(Telemeter telemeter) {
    return new AddPrescriptionAnalytics(telemeter);
  }
}
