/*
 * Builds PharmacyLoginAnalytics objects from a Telemeter provider. Each get() asks the provider
 * for a Telemeter at that moment and passes it to newInstance, which always constructs a new
 * PharmacyLoginAnalytics. newInstance can also be called directly with a Telemeter already in
 * hand.
 */
package com.taltelin.mobile.pharmacy.impl.login.util;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyLoginAnalytics_Factory implements Factory<PharmacyLoginAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public PharmacyLoginAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public PharmacyLoginAnalytics get() {
    return newInstance(telemeterProvider.get());
  }

  public static PharmacyLoginAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new PharmacyLoginAnalytics_Factory(telemeterProvider);
  }

  public static PharmacyLoginAnalytics newInstance(Telemeter telemeter) {
    return new PharmacyLoginAnalytics(telemeter);
  }
}
