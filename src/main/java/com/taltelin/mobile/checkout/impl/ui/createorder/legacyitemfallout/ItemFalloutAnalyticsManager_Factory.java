/*
 * Supplies ItemFalloutAnalyticsManager objects by resolving a ClickListCheckout, a Telemeter and a
 * Checkout from providers and handing them to the manager's constructor. Each get() call resolves
 * all three and builds a new manager. newInstance() performs the same construction from values
 * already resolved.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout;

import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ItemFalloutAnalyticsManager_Factory implements Factory<ItemFalloutAnalyticsManager> {
  /**
   * Stored unresolved, so the click-list checkout is looked up only when get() runs.
   */
  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Checkout> checkoutProvider;

  public ItemFalloutAnalyticsManager_Factory(Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<Telemeter> telemeterProvider, Provider<Checkout> checkoutProvider) {
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.telemeterProvider = telemeterProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public ItemFalloutAnalyticsManager get() {
    // Arguments are resolved in constructor order: click-list checkout, telemeter, then checkout.
    return newInstance(clickListCheckoutProvider.get(), telemeterProvider.get(), checkoutProvider.get());
  }

  public static ItemFalloutAnalyticsManager_Factory create(
      Provider<ClickListCheckout> clickListCheckoutProvider, Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    return new ItemFalloutAnalyticsManager_Factory(clickListCheckoutProvider, telemeterProvider, checkoutProvider);
  }

  public static ItemFalloutAnalyticsManager newInstance(ClickListCheckout clickListCheckout,
      Telemeter telemeter, Checkout checkout) {
    // The sole constructor call, so the three parameter types here must match the manager's
    // constructor exactly.
    return new ItemFalloutAnalyticsManager(clickListCheckout, telemeter, checkout);
  }
}
