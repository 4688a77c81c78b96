/*
 * Dagger factory that makes a PatientProfileAnalytics around a Telemeter. get() fetches the
 * Telemeter from its provider on each call and returns a new analytics object, and newInstance
 * does the same from a Telemeter already in hand.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.util;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PatientProfileAnalytics_Factory implements Factory<PatientProfileAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public PatientProfileAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public PatientProfileAnalytics get() {
    // The telemeter is read on every call and never cached, so each analytics object gets whatever
    // the binding supplies at that moment.
    return newInstance(telemeterProvider.get());
  }

  public static PatientProfileAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new PatientProfileAnalytics_Factory(telemeterProvider);
  }

  public static PatientProfileAnalytics newInstance(Telemeter telemeter) {
    return new PatientProfileAnalytics(telemeter);
  }
}
