/*
 * Builds CheckoutPriceChangeManager objects from a cart helper and a checkout, both supplied
 * through providers. get() reads both providers and passes their values to newInstance, which
 * calls the constructor. Each get() call therefore yields a new manager, and this factory caches
 * none.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.pricechange;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.domain.Checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPriceChangeManager_Factory implements Factory<CheckoutPriceChangeManager> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<Checkout> checkoutProvider;

  public CheckoutPriceChangeManager_Factory(Provider<CartHelper> cartHelperProvider,
      Provider<Checkout> checkoutProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public CheckoutPriceChangeManager get() {
    return newInstance(cartHelperProvider.get(), checkoutProvider.get());
  }

  public static CheckoutPriceChangeManager_Factory create(Provider<CartHelper> cartHelperProvider,
      Provider<Checkout> checkoutProvider) {
    return new CheckoutPriceChangeManager_Factory(cartHelperProvider, checkoutProvider);
  }

  /**
   * Takes ready values instead of providers, so a manager can be built directly with the same
   * argument order that get() uses.
   */
  public static CheckoutPriceChangeManager newInstance(CartHelper cartHelper,
      Checkout checkout) {
    return new CheckoutPriceChangeManager(cartHelper, checkout);
  }
}
