/*
 * Supplies HomePharmacyAnalytics objects, each built around a Telemeter from the injected
 * provider. The create method wraps the provider, and get builds a new object on every call
 * through newInstance.
 */
package com.taltelin.mobile.pharmacy.impl.home.widget.util;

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
public final class HomePharmacyAnalytics_Factory implements Factory<HomePharmacyAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public HomePharmacyAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public HomePharmacyAnalytics get() {
    // No object is kept between calls, and the Telemeter has whatever lifetime its own binding
    // gives it.
    return newInstance(telemeterProvider.get());
  }

  public static HomePharmacyAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new HomePharmacyAnalytics_Factory(telemeterProvider);
  }

  public static HomePharmacyAnalytics newInstance(Telemeter telemeter) {
    return new HomePharmacyAnalytics(telemeter);
  }
}
