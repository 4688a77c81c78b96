/*
 * Produces CheckoutPriceChangeViewModel objects from five dependencies, each held behind its own
 * provider. get() reads all five providers in constructor order and forwards the values to
 * newInstance, which calls the constructor. Nothing is cached here, so each get() returns a new
 * view model and asks every provider again. create is a static alternative to the constructor, and
 * newInstance lets a caller supply the values directly without providers.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.pricechange;

import com.taltelin.mobile.checkout.impl.CheckoutHost;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.service.DetachableResultsReceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPriceChangeViewModel_Factory implements Factory<CheckoutPriceChangeViewModel> {
  private final Provider<DetachableResultsReceiver> resultsReceiverProvider;

  private final Provider<CheckoutPriceChangeManager> priceChangeManagerProvider;

  private final Provider<PriceChangeAnalyticManager> priceChangeAnalyticManagerProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  private final Provider<Checkout> checkoutProvider;

  public CheckoutPriceChangeViewModel_Factory(
      Provider<DetachableResultsReceiver> resultsReceiverProvider,
      Provider<CheckoutPriceChangeManager> priceChangeManagerProvider,
      Provider<PriceChangeAnalyticManager> priceChangeAnalyticManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<Checkout> checkoutProvider) {
    this.resultsReceiverProvider = resultsReceiverProvider;
    this.priceChangeManagerProvider = priceChangeManagerProvider;
    this.priceChangeAnalyticManagerProvider = priceChangeAnalyticManagerProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public CheckoutPriceChangeViewModel get() {
    // The arguments follow the constructor: results receiver, price change manager, analytic
    // manager, checkout host, checkout. Every argument has a distinct type, so an order that does
    // not match the constructor fails to compile instead of passing the wrong value.
    return newInstance(resultsReceiverProvider.get(), priceChangeManagerProvider.get(), priceChangeAnalyticManagerProvider.get(), checkoutHostProvider.get(), checkoutProvider.get());
  }

  public static CheckoutPriceChangeViewModel_Factory create(
      Provider<DetachableResultsReceiver> resultsReceiverProvider,
      Provider<CheckoutPriceChangeManager> priceChangeManagerProvider,
      Provider<PriceChangeAnalyticManager> priceChangeAnalyticManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<Checkout> checkoutProvider) {
    return new CheckoutPriceChangeViewModel_Factory(resultsReceiverProvider, priceChangeManagerProvider, priceChangeAnalyticManagerProvider, checkoutHostProvider, checkoutProvider);
  }

  /**
   * Builds the view model from values the caller already holds, in the same order that get() uses.
   */
  public static CheckoutPriceChangeViewModel newInstance(DetachableResultsReceiver resultsReceiver,
      CheckoutPriceChangeManager priceChangeManager,
      PriceChangeAnalyticManager priceChangeAnalyticManager, CheckoutHost checkoutHost,
      Checkout checkout) {
    return new CheckoutPriceChangeViewModel(resultsReceiver, priceChangeManager, priceChangeAnalyticManager, checkoutHost, checkout);
  }
}
