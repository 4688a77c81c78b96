/*
 * Creates GiftCardAnalyticsWrapper objects by fetching a Telemeter from its provider on each get()
 * and passing it to the constructor through newInstance.
 */
package com.taltelin.mobile.giftcard.fuelrewards.analytics;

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
public final class GiftCardAnalyticsWrapper_Factory implements Factory<GiftCardAnalyticsWrapper> {
  private final Provider<Telemeter> telemeterProvider;

  public GiftCardAnalyticsWrapper_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  // Each call builds a new wrapper. Whether the Telemeter is shared between wrappers depends only
  // on how its provider is scoped.
  @Override
  public GiftCardAnalyticsWrapper get() {
    return newInstance(telemeterProvider.get());
  }

  public static GiftCardAnalyticsWrapper_Factory create(Provider<Telemeter> telemeterProvider) {
    return new GiftCardAnalyticsWrapper_Factory(telemeterProvider);
  }

  public static GiftCardAnalyticsWrapper newInstance(Telemeter telemeter) {
    return new GiftCardAnalyticsWrapper(telemeter);
  }
}
