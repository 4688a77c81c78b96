/*
 * Builds PlaceOrderViewModel objects from four dependencies. The constructor or create captures
 * one provider per constructor argument. get resolves them in constructor order and passes the
 * values to newInstance, which calls the constructor. newInstance can also be called directly when
 * all four values are already at hand.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder;

import com.taltelin.mobile.checkout.impl.CheckoutHost;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.ui.revieworder.analytics.OrderReviewAnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope marks the binding as unscoped, which matches a get that builds a new view model
 * each time.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class PlaceOrderViewModel_Factory implements Factory<PlaceOrderViewModel> {
  private final Provider<PlaceOrderObjectLiveData> placeOrderLiveDataProvider;

  private final Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  private final Provider<Checkout> checkoutProvider;

  public PlaceOrderViewModel_Factory(Provider<PlaceOrderObjectLiveData> placeOrderLiveDataProvider,
      Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<Checkout> checkoutProvider) {
    this.placeOrderLiveDataProvider = placeOrderLiveDataProvider;
    this.orderReviewAnalyticsManagerProvider = orderReviewAnalyticsManagerProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.checkoutProvider = checkoutProvider;
  }

  // Providers are resolved left to right on every call, so each view model receives whatever its
  // providers hand out at that moment, and no instance is kept between calls. Because the four
  // types all differ, passing them in the wrong order would not compile.
  @Override
  public PlaceOrderViewModel get() {
    return newInstance(placeOrderLiveDataProvider.get(), orderReviewAnalyticsManagerProvider.get(), checkoutHostProvider.get(), checkoutProvider.get());
  }

  public static PlaceOrderViewModel_Factory create(
      Provider<PlaceOrderObjectLiveData> placeOrderLiveDataProvider,
      Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<Checkout> checkoutProvider) {
    return new PlaceOrderViewModel_Factory(placeOrderLiveDataProvider, orderReviewAnalyticsManagerProvider, checkoutHostProvider, checkoutProvider);
  }

  public static PlaceOrderViewModel newInstance(PlaceOrderObjectLiveData placeOrderLiveData,
      OrderReviewAnalyticsManager orderReviewAnalyticsManager, CheckoutHost checkoutHost,
      Checkout checkout) {
    return new PlaceOrderViewModel(placeOrderLiveData, orderReviewAnalyticsManager, checkoutHost, checkout);
  }
}
