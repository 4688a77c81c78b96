/*
 * Builds ItemFalloutViewModel objects by taking one value from each of six providers and passing
 * them to the view model's constructor. get() is the instance path: it resolves every provider and
 * then delegates to newInstance(). create() only stores providers. newInstance() takes
 * dependencies already in hand, so the view model can be built without providers. Each get() call
 * ends in a constructor call, so every call returns a new view model, even when the dependencies
 * handed to it are shared.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.itemfallout;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.CheckoutHost;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper;
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ItemFalloutViewModel_Factory implements Factory<ItemFalloutViewModel> {
  /**
   * Providers are kept instead of resolved values, so building the factory resolves nothing and
   * each get() asks every provider again.
   */
  private final Provider<Checkout> checkoutProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  private final Provider<FlashSaleBasket> flashSaleBasketProvider;

  public ItemFalloutViewModel_Factory(Provider<Checkout> checkoutProvider,
      Provider<CartHelper> cartHelperProvider, Provider<Telemeter> telemeterProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider) {
    this.checkoutProvider = checkoutProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.telemeterProvider = telemeterProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.flashSaleBasketProvider = flashSaleBasketProvider;
  }

  @Override
  public ItemFalloutViewModel get() {
    // Resolves the providers in constructor-parameter order. If any provider throws, construction
    // stops before the view model exists.
    return newInstance(checkoutProvider.get(), cartHelperProvider.get(), telemeterProvider.get(), checkoutHostProvider.get(), quoteItemHelperProvider.get(), flashSaleBasketProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only wraps the six providers and resolves none of
   * them.
   */
  public static ItemFalloutViewModel_Factory create(Provider<Checkout> checkoutProvider,
      Provider<CartHelper> cartHelperProvider, Provider<Telemeter> telemeterProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider) {
    return new ItemFalloutViewModel_Factory(checkoutProvider, cartHelperProvider, telemeterProvider, checkoutHostProvider, quoteItemHelperProvider, flashSaleBasketProvider);
  }

  public static ItemFalloutViewModel newInstance(Checkout checkout, CartHelper cartHelper,
      Telemeter telemeter, CheckoutHost checkoutHost, QuoteItemHelper quoteItemHelper,
      FlashSaleBasket flashSaleBasket) {
    // This is the only place the view model constructor is called. Changing its parameters means
    // updating this method, the fields, the constructor and get() together; because the six types
    // differ, a swapped argument fails to compile.
    return new ItemFalloutViewModel(checkout, cartHelper, telemeter, checkoutHost, quoteItemHelper, flashSaleBasket);
  }
}
