/*
 * Builds CreateOrderAnalyticsManager instances for Dagger from a Telemeter provider and a Checkout
 * provider. get() resolves both, telemeter first, and passes them to newInstance, which calls the
 * constructor. create only wraps the two providers in a new factory.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.analytics;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateOrderAnalyticsManager_Factory implements Factory<CreateOrderAnalyticsManager> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Checkout> checkoutProvider;

  public CreateOrderAnalyticsManager_Factory(Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    this.telemeterProvider = telemeterProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public CreateOrderAnalyticsManager get() {
    // No instance is cached here, so every call constructs a new manager from whatever the two
    // providers return at that moment.
    return newInstance(telemeterProvider.get(), checkoutProvider.get());
  }

  public static CreateOrderAnalyticsManager_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    return new CreateOrderAnalyticsManager_Factory(telemeterProvider, checkoutProvider);
  }

  // Usable directly when both values are already at hand, skipping the providers.
  public static CreateOrderAnalyticsManager newInstance(Telemeter telemeter, Checkout checkout) {
    return new CreateOrderAnalyticsManager(telemeter, checkout);
  }
}
