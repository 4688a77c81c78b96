/*
 * Builds SnapAmountUpdateViewModel objects for Dagger from five providers: the checkout, the
 * checkout service interactor, the place-order live data, the telemeter and the analytics manager.
 * get() takes one value from each provider in constructor order and hands them to newInstance,
 * which calls the view model constructor. create wraps the same providers in a new factory. Only
 * the providers are kept as state, so every get() yields a new view model, while sharing of the
 * checkout or live data between objects depends on how those providers are scoped.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.updatesnapamount;

import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.interactors.CheckoutServiceInteractor;
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnapAmountUpdateViewModel_Factory implements Factory<SnapAmountUpdateViewModel> {
  private final Provider<Checkout> checkoutProvider;

  private final Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider;

  private final Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider;

  private final Provider<Telemeter> telemeterProvider;

  // The analytics manager also takes a Checkout in its own factory, so the view model and its
  // analytics manager can hold the same checkout if that binding is scoped.
  private final Provider<UpdateSnapAmountAnalyticsManager> analyticsManagerProvider;

  public SnapAmountUpdateViewModel_Factory(Provider<Checkout> checkoutProvider,
      Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<UpdateSnapAmountAnalyticsManager> analyticsManagerProvider) {
    this.checkoutProvider = checkoutProvider;
    this.checkoutServiceInteractorProvider = checkoutServiceInteractorProvider;
    this.placeOrderObjectLiveDataProvider = placeOrderObjectLiveDataProvider;
    this.telemeterProvider = telemeterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  // Providers are called left to right in argument order. If one throws, the providers after it
  // are not asked and no view model is built.
  @Override
  public SnapAmountUpdateViewModel get() {
    return newInstance(checkoutProvider.get(), checkoutServiceInteractorProvider.get(), placeOrderObjectLiveDataProvider.get(), telemeterProvider.get(), analyticsManagerProvider.get());
  }

  public static SnapAmountUpdateViewModel_Factory create(Provider<Checkout> checkoutProvider,
      Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<UpdateSnapAmountAnalyticsManager> analyticsManagerProvider) {
    return new SnapAmountUpdateViewModel_Factory(checkoutProvider, checkoutServiceInteractorProvider, placeOrderObjectLiveDataProvider, telemeterProvider, analyticsManagerProvider);
  }

  // Skips the providers so a caller that already has all five values can build the view model
  // directly. The argument order must match the constructor.
  public static SnapAmountUpdateViewModel newInstance(Checkout checkout,
      CheckoutServiceInteractor checkoutServiceInteractor,
      PlaceOrderObjectLiveData placeOrderObjectLiveData, Telemeter telemeter,
      UpdateSnapAmountAnalyticsManager analyticsManager) {
    return new SnapAmountUpdateViewModel(checkout, checkoutServiceInteractor, placeOrderObjectLiveData, telemeter, analyticsManager);
  }
}
