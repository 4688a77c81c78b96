/*
 * Supplies PurchaseHistoryCarouselAnalytics objects from a Telemeter provider. get() resolves the
 * provider and passes the Telemeter to newInstance, which calls the analytics constructor, so
 * every get() call returns a new analytics object.
 */
package com.taltelin.mobile.purchasehistory.carousel.impl;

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
public final class PurchaseHistoryCarouselAnalytics_Factory implements Factory<PurchaseHistoryCarouselAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public PurchaseHistoryCarouselAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public PurchaseHistoryCarouselAnalytics get() {
    return newInstance(telemeterProvider.get());
  }

  public static PurchaseHistoryCarouselAnalytics_Factory create(
      Provider<Telemeter> telemeterProvider) {
    return new PurchaseHistoryCarouselAnalytics_Factory(telemeterProvider);
  }

  // Builds the analytics object from a Telemeter the caller already has, without a provider. get()
  // also goes through this method.
  public static PurchaseHistoryCarouselAnalytics newInstance(Telemeter telemeter) {
    return new PurchaseHistoryCarouselAnalytics(telemeter);
  }
}
