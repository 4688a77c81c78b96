/*
 * Builds a PaymentReviewViewModel for the Dagger graph from four providers: the place-order live
 * data, a banner, the checkout and a telemeter. The constructor and create only store the
 * providers, so nothing is resolved yet. Each get() call then asks every provider for its value
 * and passes the four values to newInstance, which calls the view model constructor. newInstance
 * can also be called directly with values already in hand, bypassing the providers.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentReviewViewModel_Factory implements Factory<PaymentReviewViewModel> {
  /**
   * Kept unresolved and asked again on each get(), so whether view models share one live data
   * object depends on how its binding is scoped.
   */
  private final Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<Checkout> checkoutProvider;

  private final Provider<Telemeter> telemeterProvider;

  public PaymentReviewViewModel_Factory(
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Checkout> checkoutProvider,
      Provider<Telemeter> telemeterProvider) {
    this.placeOrderObjectLiveDataProvider = placeOrderObjectLiveDataProvider;
    this.bannerProvider = bannerProvider;
    this.checkoutProvider = checkoutProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public PaymentReviewViewModel get() {
    // Resolves the providers in constructor argument order and always builds a new view model,
    // since nothing is cached in this factory.
    return newInstance(placeOrderObjectLiveDataProvider.get(), bannerProvider.get(), checkoutProvider.get(), telemeterProvider.get());
  }

  public static PaymentReviewViewModel_Factory create(
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Checkout> checkoutProvider,
      Provider<Telemeter> telemeterProvider) {
    return new PaymentReviewViewModel_Factory(placeOrderObjectLiveDataProvider, bannerProvider, checkoutProvider, telemeterProvider);
  }

  public static PaymentReviewViewModel newInstance(
      PlaceOrderObjectLiveData placeOrderObjectLiveData, TaltelinBanner banner, Checkout checkout,
      Telemeter telemeter) {
    return new PaymentReviewViewModel(placeOrderObjectLiveData, banner, checkout, telemeter);
  }
}
