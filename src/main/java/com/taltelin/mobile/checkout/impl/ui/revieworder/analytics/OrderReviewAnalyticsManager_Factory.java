/*
 * Builds an OrderReviewAnalyticsManager from a Checkout and a Telemeter, asking both providers on
 * each get and leaving construction to newInstance.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.analytics;

import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class OrderReviewAnalyticsManager_Factory implements Factory<OrderReviewAnalyticsManager> {
  private final Provider<Checkout> checkoutProvider;

  private final Provider<Telemeter> telemeterProvider;

  public OrderReviewAnalyticsManager_Factory(Provider<Checkout> checkoutProvider,
      Provider<Telemeter> telemeterProvider) {
    this.checkoutProvider = checkoutProvider;
    this.telemeterProvider = telemeterProvider;
  }

  // No instance is cached: every call creates a new manager, and which Checkout it receives
  // depends on how the Checkout binding is provided.
  @Override
  public OrderReviewAnalyticsManager get() {
    return newInstance(checkoutProvider.get(), telemeterProvider.get());
  }

  public static OrderReviewAnalyticsManager_Factory create(Provider<Checkout> checkoutProvider,
      Provider<Telemeter> telemeterProvider) {
    return new OrderReviewAnalyticsManager_Factory(checkoutProvider, telemeterProvider);
  }

  // Static, so callers that already hold both values can build the manager without providers.
  public static OrderReviewAnalyticsManager newInstance(Checkout checkout, Telemeter telemeter) {
    return new OrderReviewAnalyticsManager(checkout, telemeter);
  }
}
