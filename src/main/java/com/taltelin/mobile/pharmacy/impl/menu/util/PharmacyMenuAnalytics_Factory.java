/*
 * Supplies PharmacyMenuAnalytics objects for Dagger from a single Telemeter provider, which is
 * resolved on each get() call rather than when the factory is built.
 */
package com.taltelin.mobile.pharmacy.impl.menu.util;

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
public final class PharmacyMenuAnalytics_Factory implements Factory<PharmacyMenuAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public PharmacyMenuAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public PharmacyMenuAnalytics get() {
    // No instance is kept, so each call constructs a new analytics object; whether the Telemeter
    // is shared depends on how its provider is bound.
    return newInstance(telemeterProvider.get());
  }

  public static PharmacyMenuAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new PharmacyMenuAnalytics_Factory(telemeterProvider);
  }

  public static PharmacyMenuAnalytics newInstance(Telemeter telemeter) {
    return new PharmacyMenuAnalytics(telemeter);
  }
}
