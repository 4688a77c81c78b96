/*
 * Builds SchedulingAnalyticsManager objects for the dependency graph. The factory holds three
 * providers, and each get() call pulls a cart helper, a telemeter and a checkout from them and
 * hands all three to newInstance, which calls the constructor. create wires a set of providers
 * into a new factory, and newInstance lets a caller that already holds the three objects build one
 * without providers.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchedulingAnalyticsManager_Factory implements Factory<SchedulingAnalyticsManager> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Checkout> checkoutProvider;

  public SchedulingAnalyticsManager_Factory(Provider<CartHelper> cartHelperProvider,
      Provider<Telemeter> telemeterProvider, Provider<Checkout> checkoutProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.telemeterProvider = telemeterProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public SchedulingAnalyticsManager get() {
    // The providers are asked in constructor-parameter order on every call, and nothing is cached
    // here. Whether two calls receive the same objects is decided by the providers' own bindings.
    return newInstance(cartHelperProvider.get(), telemeterProvider.get(), checkoutProvider.get());
  }

  public static SchedulingAnalyticsManager_Factory create(
      Provider<CartHelper> cartHelperProvider, Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    return new SchedulingAnalyticsManager_Factory(cartHelperProvider, telemeterProvider, checkoutProvider);
  }

  public static SchedulingAnalyticsManager newInstance(CartHelper cartHelper, Telemeter telemeter,
      Checkout checkout) {
    return new SchedulingAnalyticsManager(cartHelper, telemeter, checkout);
  }
}
