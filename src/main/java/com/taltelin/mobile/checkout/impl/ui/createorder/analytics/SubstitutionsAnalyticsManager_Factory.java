/*
 * Builds SubstitutionsAnalyticsManager instances for Dagger from a Telemeter and a Checkout, the
 * same pair the create-order analytics factory takes. create wraps the providers. get() resolves
 * them in that order and hands them to newInstance, which calls the constructor.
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
public final class SubstitutionsAnalyticsManager_Factory implements Factory<SubstitutionsAnalyticsManager> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Checkout> checkoutProvider;

  public SubstitutionsAnalyticsManager_Factory(Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    this.telemeterProvider = telemeterProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public SubstitutionsAnalyticsManager get() {
    // Each call makes a new manager. Sharing one instance would have to come from the binding's
    // scope, not from this factory.
    return newInstance(telemeterProvider.get(), checkoutProvider.get());
  }

  public static SubstitutionsAnalyticsManager_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    return new SubstitutionsAnalyticsManager_Factory(telemeterProvider, checkoutProvider);
  }

  // Bypasses the providers, and the argument order follows the constructor's.
  public static SubstitutionsAnalyticsManager newInstance(Telemeter telemeter, Checkout checkout) {
    return new SubstitutionsAnalyticsManager(telemeter, checkout);
  }
}
