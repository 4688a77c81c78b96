/*
 * Supplies GuestRefillAnalytics objects to the Dagger graph, each built around a Telemeter from
 * the injected provider. The static create method wraps a provider in a factory, and get builds a
 * new object through newInstance on every call.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.util;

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
public final class GuestRefillAnalytics_Factory implements Factory<GuestRefillAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public GuestRefillAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public GuestRefillAnalytics get() {
    // The provider is asked on each call, so the Telemeter's lifetime is whatever its binding
    // gives it.
    return newInstance(telemeterProvider.get());
  }

  public static GuestRefillAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new GuestRefillAnalytics_Factory(telemeterProvider);
  }

  public static GuestRefillAnalytics newInstance(Telemeter telemeter) {
    return new GuestRefillAnalytics(telemeter);
  }
}
