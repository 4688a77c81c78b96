/*
 * Builds QuoteItemHelper objects from a cart helper provider and a telemeter provider. get() asks
 * the cart helper provider before the telemeter provider and passes both values to newInstance.
 * Each call constructs a new helper, and nothing is cached here.
 */
package com.taltelin.mobile.checkout.impl.utils;

import com.taltelin.mobile.cart.repository.CartHelper;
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
public final class QuoteItemHelper_Factory implements Factory<QuoteItemHelper> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<Telemeter> telemeterProvider;

  public QuoteItemHelper_Factory(Provider<CartHelper> cartHelperProvider,
      Provider<Telemeter> telemeterProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public QuoteItemHelper get() {
    // In this document, CheckoutCouponClipper_Factory takes a QuoteItemHelper provider. If that
    // provider is this factory, every clipper it builds gets its own helper.
    return newInstance(cartHelperProvider.get(), telemeterProvider.get());
  }

  public static QuoteItemHelper_Factory create(Provider<CartHelper> cartHelperProvider,
      Provider<Telemeter> telemeterProvider) {
    return new QuoteItemHelper_Factory(cartHelperProvider, telemeterProvider);
  }

  // Both values go to the constructor unchanged, with no null checks made here.
  public static QuoteItemHelper newInstance(CartHelper cartHelper, Telemeter telemeter) {
    return new QuoteItemHelper(cartHelper, telemeter);
  }
}
