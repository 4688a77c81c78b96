/*
 * Creates LegacyPaymentReviewViewModel objects from an Android Context, a ClickListCheckout, a
 * PlaceOrderObjectLiveData and a Checkout. The four providers are stored at construction and
 * resolved only inside get(), which hands their current values to newInstance in constructor
 * order. create and newInstance are static entry points: the first wraps providers, the second
 * takes ready values.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview;

import android.content.Context;

import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyPaymentReviewViewModel_Factory implements Factory<LegacyPaymentReviewViewModel> {
  /**
   * Which Context this yields depends on the binding that supplies it. The factory passes it
   * through unchanged.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider;

  private final Provider<Checkout> checkoutProvider;

  public LegacyPaymentReviewViewModel_Factory(Provider<Context> contextProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<Checkout> checkoutProvider) {
    this.contextProvider = contextProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.placeOrderObjectLiveDataProvider = placeOrderObjectLiveDataProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public LegacyPaymentReviewViewModel get() {
    // Providers are asked in field order, context first and checkout last, and each call builds a
    // new view model.
    return newInstance(contextProvider.get(), clickListCheckoutProvider.get(), placeOrderObjectLiveDataProvider.get(), checkoutProvider.get());
  }

  public static LegacyPaymentReviewViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<Checkout> checkoutProvider) {
    return new LegacyPaymentReviewViewModel_Factory(contextProvider, clickListCheckoutProvider, placeOrderObjectLiveDataProvider, checkoutProvider);
  }

  /**
   * Keep this parameter order in step with the constructor, and with the argument lists in get()
   * and create.
   */
  public static LegacyPaymentReviewViewModel newInstance(Context context,
      ClickListCheckout clickListCheckout, PlaceOrderObjectLiveData placeOrderObjectLiveData,
      Checkout checkout) {
    return new LegacyPaymentReviewViewModel(context, clickListCheckout, placeOrderObjectLiveData, checkout);
  }
}
