/*
 * Creates RxDeliveryAnalytics around a Telemeter taken from a provider. get fetches the telemeter
 * and passes it to newInstance, which calls the constructor, so every get returns a new analytics
 * object.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util;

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
public final class RxDeliveryAnalytics_Factory implements Factory<RxDeliveryAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public RxDeliveryAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public RxDeliveryAnalytics get() {
    return newInstance(telemeterProvider.get());
  }

  public static RxDeliveryAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new RxDeliveryAnalytics_Factory(telemeterProvider);
  }

  // Static path for callers that already hold a Telemeter and need no provider.
  public static RxDeliveryAnalytics newInstance(Telemeter telemeter) {
    return new RxDeliveryAnalytics(telemeter);
  }
}
