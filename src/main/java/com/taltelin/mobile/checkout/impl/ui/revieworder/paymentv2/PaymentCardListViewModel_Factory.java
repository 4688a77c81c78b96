/*
 * Creates PaymentCardListViewModel instances for the Dagger graph from ten dependencies, among
 * them checkout state, wallet and preference helpers, analytics and configuration. Each dependency
 * arrives as a provider that is only stored when the factory is built. get() resolves all ten on
 * every call and passes them through newInstance into the view model constructor. Each call
 * therefore returns a new view model, while the dependencies are shared or not as their own
 * bindings decide.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.impl.interactors.CheckoutServiceInteractor;
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData;
import com.taltelin.mobile.checkout.impl.ui.revieworder.analytics.OrderReviewAnalyticsManager;
import com.taltelin.mobile.checkout.impl.utils.EBTUtil;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.walletservice.utils.WalletHelper;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentCardListViewModel_Factory implements Factory<PaymentCardListViewModel> {
  /**
   * The ten provider fields follow the same order as the view model constructor's parameters, and
   * get() passes their values in that order.
   */
  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<EBTUtil> ebtUtilProvider;

  private final Provider<TaltelinPreferencesManager> preferenceManagerProvider;

  private final Provider<WalletHelper> walletHelperProvider;

  private final Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider;

  private final Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider;

  private final Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider;

  private final Provider<Checkout> checkoutProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * No provider is called here, so building the factory creates none of the dependencies; any
   * failure while producing one appears only when get() runs.
   */
  public PaymentCardListViewModel_Factory(
      Provider<ClickListCheckout> clickListCheckoutProvider, Provider<EBTUtil> ebtUtilProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<WalletHelper> walletHelperProvider,
      Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider,
      Provider<Checkout> checkoutProvider, Provider<Telemeter> telemeterProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.ebtUtilProvider = ebtUtilProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.walletHelperProvider = walletHelperProvider;
    this.orderReviewAnalyticsManagerProvider = orderReviewAnalyticsManagerProvider;
    this.placeOrderObjectLiveDataProvider = placeOrderObjectLiveDataProvider;
    this.checkoutServiceInteractorProvider = checkoutServiceInteractorProvider;
    this.checkoutProvider = checkoutProvider;
    this.telemeterProvider = telemeterProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public PaymentCardListViewModel get() {
    // Calls the providers in parameter order, from clickListCheckoutProvider to
    // configurationManagerProvider, so dependencies are produced in that sequence. Adding a
    // constructor parameter means adding a provider field, a constructor argument and arguments in
    // both static methods.
    return newInstance(clickListCheckoutProvider.get(), ebtUtilProvider.get(), preferenceManagerProvider.get(), walletHelperProvider.get(), orderReviewAnalyticsManagerProvider.get(), placeOrderObjectLiveDataProvider.get(), checkoutServiceInteractorProvider.get(), checkoutProvider.get(), telemeterProvider.get(), configurationManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same ten providers in the same order.
   */
  public static PaymentCardListViewModel_Factory create(
      Provider<ClickListCheckout> clickListCheckoutProvider, Provider<EBTUtil> ebtUtilProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<WalletHelper> walletHelperProvider,
      Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider,
      Provider<Checkout> checkoutProvider, Provider<Telemeter> telemeterProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new PaymentCardListViewModel_Factory(clickListCheckoutProvider, ebtUtilProvider, preferenceManagerProvider, walletHelperProvider, orderReviewAnalyticsManagerProvider, placeOrderObjectLiveDataProvider, checkoutServiceInteractorProvider, checkoutProvider, telemeterProvider, configurationManagerProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers, for use
   * where all ten objects are already at hand; it never returns a cached instance.
   */
  public static PaymentCardListViewModel newInstance(ClickListCheckout clickListCheckout,
      EBTUtil ebtUtil, TaltelinPreferencesManager preferenceManager, WalletHelper walletHelper,
      OrderReviewAnalyticsManager orderReviewAnalyticsManager,
      PlaceOrderObjectLiveData placeOrderObjectLiveData,
      CheckoutServiceInteractor checkoutServiceInteractor, Checkout checkout, Telemeter telemeter,
      ConfigurationManager configurationManager) {
    return new PaymentCardListViewModel(clickListCheckout, ebtUtil, preferenceManager, walletHelper, orderReviewAnalyticsManager, placeOrderObjectLiveData, checkoutServiceInteractor, checkout, telemeter, configurationManager);
  }
}
