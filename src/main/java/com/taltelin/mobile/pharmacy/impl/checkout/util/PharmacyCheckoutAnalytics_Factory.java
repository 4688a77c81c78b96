/*
 * Builds PharmacyCheckoutAnalytics objects for Dagger. get() takes a Telemeter from the stored
 * Provider and passes it to newInstance, which calls the constructor. create wraps a Provider in a
 * new factory, and the factory keeps no instance, so each get() call builds a new analytics
 * object.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.util;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PharmacyCheckoutAnalytics_Factory implements Factory<PharmacyCheckoutAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public PharmacyCheckoutAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public PharmacyCheckoutAnalytics get() {
    // The Provider is queried on every call, so whether the Telemeter is shared depends on how
    // that Provider is bound.
    return newInstance(telemeterProvider.get());
  }

  public static PharmacyCheckoutAnalytics_Factory create(
      Provider<Telemeter> telemeterProvider) {
    return new PharmacyCheckoutAnalytics_Factory(telemeterProvider);
  }

  // This bypasses the Provider, so callers that already hold a Telemeter can build the object
  // directly.
  public static PharmacyCheckoutAnalytics newInstance(Telemeter telemeter) {
    return new PharmacyCheckoutAnalytics(telemeter);
  }
}
