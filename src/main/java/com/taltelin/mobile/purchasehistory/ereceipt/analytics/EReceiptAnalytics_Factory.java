/*
 * Builds EReceiptAnalytics objects for Dagger. Each get call asks the stored provider for a
 * Telemeter and hands it to newInstance, which runs the constructor, so every call returns a new
 * object and nothing is cached here; create is the static way to wrap a provider.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.analytics;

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
    "KotlinInternalInJava",
    "cast"
})
public final class EReceiptAnalytics_Factory implements Factory<EReceiptAnalytics> {
  // Asked once per get call, so whether two analytics objects share a Telemeter depends only on
  // how Telemeter is bound.
  private final Provider<Telemeter> telemeterProvider;

  public EReceiptAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public EReceiptAnalytics get() {
    return newInstance(telemeterProvider.get());
  }

  public static EReceiptAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new EReceiptAnalytics_Factory(telemeterProvider);
  }

  public static EReceiptAnalytics newInstance(Telemeter telemeter) {
    return new EReceiptAnalytics(telemeter);
  }
}
