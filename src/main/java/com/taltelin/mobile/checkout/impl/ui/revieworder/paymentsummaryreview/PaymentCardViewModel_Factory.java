/*
 * Builds PaymentCardViewModel objects from eight dependencies: ClickListCheckout, EBTUtil,
 * TaltelinPreferencesManager, WalletHelper, TaltelinBanner, OrderReviewAnalyticsManager,
 * PlaceOrderObjectLiveData and Checkout. A provider for each is kept and read only when get()
 * runs, which passes the eight values to newInstance in the constructor's order. Nothing is
 * cached, so every get() builds a new view model and asks every provider again.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData;
import com.taltelin.mobile.checkout.impl.ui.revieworder.analytics.OrderReviewAnalyticsManager;
import com.taltelin.mobile.checkout.impl.utils.EBTUtil;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.walletservice.utils.WalletHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentCardViewModel_Factory implements Factory<PaymentCardViewModel> {
  /**
   * Fields follow constructor order, and get() lists its provider calls in that same order.
   */
  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  /**
   * Like every other dependency here, EBTUtil is fetched anew on each get() call, not once for the
   * factory.
   */
  private final Provider<EBTUtil> ebtUtilProvider;

  /**
   * This is named preferenceManager while its type is TaltelinPreferencesManager. get() and
   * newInstance pass values by position, not by name.
   */
  private final Provider<TaltelinPreferencesManager> preferenceManagerProvider;

  private final Provider<WalletHelper> walletHelperProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  /**
   * The analytics manager type is the same one OrderReviewViewModel_Factory uses, but each factory
   * holds its own provider for it.
   */
  private final Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider;

  private final Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider;

  /**
   * ClickListCheckout and Checkout come from two independent providers, and each is resolved on
   * its own.
   */
  private final Provider<Checkout> checkoutProvider;

  /**
   * The constructor only assigns the eight providers; no value is fetched until get().
   */
  public PaymentCardViewModel_Factory(Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<EBTUtil> ebtUtilProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<WalletHelper> walletHelperProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<Checkout> checkoutProvider) {
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.ebtUtilProvider = ebtUtilProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.walletHelperProvider = walletHelperProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.orderReviewAnalyticsManagerProvider = orderReviewAnalyticsManagerProvider;
    this.placeOrderObjectLiveDataProvider = placeOrderObjectLiveDataProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public PaymentCardViewModel get() {
    // Arguments are evaluated left to right, so clickListCheckoutProvider is asked first and
    // checkoutProvider last. If one provider throws, the providers to its right are never called
    // and no view model is built.
    return newInstance(clickListCheckoutProvider.get(), ebtUtilProvider.get(), preferenceManagerProvider.get(), walletHelperProvider.get(), taltelinBannerProvider.get(), orderReviewAnalyticsManagerProvider.get(), placeOrderObjectLiveDataProvider.get(), checkoutProvider.get());
  }

  public static PaymentCardViewModel_Factory create(
      Provider<ClickListCheckout> clickListCheckoutProvider, Provider<EBTUtil> ebtUtilProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<WalletHelper> walletHelperProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<Checkout> checkoutProvider) {
    // Only wraps the providers; nothing is resolved until get().
    return new PaymentCardViewModel_Factory(clickListCheckoutProvider, ebtUtilProvider, preferenceManagerProvider, walletHelperProvider, taltelinBannerProvider, orderReviewAnalyticsManagerProvider, placeOrderObjectLiveDataProvider, checkoutProvider);
  }

  public static PaymentCardViewModel newInstance(ClickListCheckout clickListCheckout,
      EBTUtil ebtUtil, TaltelinPreferencesManager preferenceManager, WalletHelper walletHelper,
      TaltelinBanner taltelinBanner, OrderReviewAnalyticsManager orderReviewAnalyticsManager,
      PlaceOrderObjectLiveData placeOrderObjectLiveData, Checkout checkout) {
    // With eight positional parameters, any change to the constructor's order must be copied here,
    // in get() and in create.
    return new PaymentCardViewModel(clickListCheckout, ebtUtil, preferenceManager, walletHelper, taltelinBanner, orderReviewAnalyticsManager, placeOrderObjectLiveData, checkout);
  }
}
