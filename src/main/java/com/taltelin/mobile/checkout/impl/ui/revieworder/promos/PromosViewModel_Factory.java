/*
 * Builds PromosViewModel objects from four providers kept since construction. Each get() asks
 * every provider once, in a fixed order: checkout service interactor, promo analytics manager,
 * place-order live data, then checkout. It passes the results to newInstance. Only newInstance
 * calls the PromosViewModel constructor, so get() and any caller that already holds the four
 * objects both go through it.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.promos;

import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.interactors.CheckoutServiceInteractor;
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData;
import com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.analytics.PromoAnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromosViewModel_Factory implements Factory<PromosViewModel> {
  /**
   * None of the four providers is checked for null on the way in. A null provider only shows up as
   * a NullPointerException when get() runs.
   */
  private final Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider;

  private final Provider<PromoAnalyticsManager> promoAnalyticsManagerProvider;

  private final Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider;

  private final Provider<Checkout> checkoutProvider;

  public PromosViewModel_Factory(Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider,
      Provider<PromoAnalyticsManager> promoAnalyticsManagerProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<Checkout> checkoutProvider) {
    this.checkoutServiceInteractorProvider = checkoutServiceInteractorProvider;
    this.promoAnalyticsManagerProvider = promoAnalyticsManagerProvider;
    this.placeOrderObjectLiveDataProvider = placeOrderObjectLiveDataProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public PromosViewModel get() {
    // Every call constructs a new PromosViewModel. Whether two view models share dependencies
    // depends only on what each provider hands back at that moment.
    return newInstance(checkoutServiceInteractorProvider.get(), promoAnalyticsManagerProvider.get(), placeOrderObjectLiveDataProvider.get(), checkoutProvider.get());
  }

  public static PromosViewModel_Factory create(
      Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider,
      Provider<PromoAnalyticsManager> promoAnalyticsManagerProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<Checkout> checkoutProvider) {
    return new PromosViewModel_Factory(checkoutServiceInteractorProvider, promoAnalyticsManagerProvider, placeOrderObjectLiveDataProvider, checkoutProvider);
  }

  /**
   * The parameter order must match the PromosViewModel constructor. The four types all differ, so
   * a wrong order fails to compile instead of passing an argument into the wrong slot.
   */
  public static PromosViewModel newInstance(
      CheckoutServiceInteractor checkoutServiceInteractor,
      PromoAnalyticsManager promoAnalyticsManager, PlaceOrderObjectLiveData placeOrderObjectLiveData,
      Checkout checkout) {
    return new PromosViewModel(checkoutServiceInteractor, promoAnalyticsManager, placeOrderObjectLiveData, checkout);
  }
}
