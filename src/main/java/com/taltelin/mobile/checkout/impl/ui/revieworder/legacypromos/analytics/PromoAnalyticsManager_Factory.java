/*
 * Builds PromoAnalyticsManager objects for Dagger from a Telemeter and a Checkout. The factory
 * keeps one Provider per constructor argument. get() takes a value from each provider and hands
 * both to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.analytics;

import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoAnalyticsManager_Factory implements Factory<PromoAnalyticsManager> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Checkout> checkoutProvider;

  public PromoAnalyticsManager_Factory(Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    this.telemeterProvider = telemeterProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public PromoAnalyticsManager get() {
    // Each call asks both providers again and builds a new manager. Java evaluates arguments left
    // to right, so the telemeter is fetched before the checkout.
    return newInstance(telemeterProvider.get(), checkoutProvider.get());
  }

  public static PromoAnalyticsManager_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    return new PromoAnalyticsManager_Factory(telemeterProvider, checkoutProvider);
  }

  /**
   * Static entry point for callers that already hold both values and need no providers.
   */
  public static PromoAnalyticsManager newInstance(Telemeter telemeter, Checkout checkout) {
    return new PromoAnalyticsManager(telemeter, checkout);
  }
}
