/*
 * Builds TippingViewModel objects from four stored providers. Each get() asks every provider once,
 * in the order checkout, telemeter, checkout service interactor, place-order live data. It passes
 * the results to newInstance, which alone calls the TippingViewModel constructor.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.tipping;

import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.interactors.CheckoutServiceInteractor;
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
public final class TippingViewModel_Factory implements Factory<TippingViewModel> {
  /**
   * Here Checkout comes first in the constructor, create and newInstance. PromosViewModel_Factory
   * puts it last, so code copied between the two must follow each file's own order.
   */
  private final Provider<Checkout> checkoutProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider;

  private final Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider;

  public TippingViewModel_Factory(Provider<Checkout> checkoutProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider) {
    this.checkoutProvider = checkoutProvider;
    this.telemeterProvider = telemeterProvider;
    this.checkoutServiceInteractorProvider = checkoutServiceInteractorProvider;
    this.placeOrderObjectLiveDataProvider = placeOrderObjectLiveDataProvider;
  }

  @Override
  public TippingViewModel get() {
    // A new TippingViewModel comes out of every call. Sharing of dependencies between calls
    // depends only on what the providers return.
    return newInstance(checkoutProvider.get(), telemeterProvider.get(), checkoutServiceInteractorProvider.get(), placeOrderObjectLiveDataProvider.get());
  }

  public static TippingViewModel_Factory create(Provider<Checkout> checkoutProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider) {
    return new TippingViewModel_Factory(checkoutProvider, telemeterProvider, checkoutServiceInteractorProvider, placeOrderObjectLiveDataProvider);
  }

  /**
   * The parameters follow the TippingViewModel constructor order. All four types are distinct, so
   * a mismatched order fails to compile.
   */
  public static TippingViewModel newInstance(Checkout checkout, Telemeter telemeter,
      CheckoutServiceInteractor checkoutServiceInteractor,
      PlaceOrderObjectLiveData placeOrderObjectLiveData) {
    return new TippingViewModel(checkout, telemeter, checkoutServiceInteractor, placeOrderObjectLiveData);
  }
}
