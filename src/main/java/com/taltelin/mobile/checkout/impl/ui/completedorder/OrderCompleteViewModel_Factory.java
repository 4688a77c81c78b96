/*
 * Builds OrderCompleteViewModel instances from seventeen providers: ReleaseOrderManager,
 * ClickListCheckout, CartHelper, ConfigurationManager, OrderCompleteAnalyticManager, CheckoutHost,
 * TaltelinBanner, ReviewManager, EBTUtil, QuoteItemHelper, UpdateCheckoutServiceManager,
 * TaltelinPreferencesManager, LAFSelectors, LAFSetter, FlashSaleBasket, Telemeter and Checkout.
 * The constructor and create() only keep the providers. get() reads one value from each, in the
 * view model constructor's parameter order, and passes them through newInstance(). Some of these
 * dependencies, such as UpdateCheckoutServiceManager, can themselves come from other factories, so
 * one get() here may set off further construction behind those providers.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.CheckoutHost;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.impl.interactors.ReleaseOrderManager;
import com.taltelin.mobile.checkout.impl.interactors.UpdateCheckoutServiceManager;
import com.taltelin.mobile.checkout.impl.ui.completedorder.analytics.OrderCompleteAnalyticManager;
import com.taltelin.mobile.checkout.impl.utils.EBTUtil;
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper;
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket;
import com.taltelin.mobile.home.common.view.ReviewManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.LAFSetter;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OrderCompleteViewModel_Factory implements Factory<OrderCompleteViewModel> {
  /**
   * This ReleaseOrderManager provider is separate from the one held by
   * UpdateCheckoutServiceManager_Factory. The view model and its update manager receive the same
   * instance only if the binding behind both providers returns one.
   */
  private final Provider<ReleaseOrderManager> releaseOrderManagerProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<OrderCompleteAnalyticManager> orderCompleteAnalyticManagerProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<EBTUtil> ebtUtilProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  /**
   * An UpdateCheckoutServiceManager_Factory can fill this slot, since a Dagger Factory is itself a
   * Provider. In that case each get() here also builds a new UpdateCheckoutServiceManager through
   * it.
   */
  private final Provider<UpdateCheckoutServiceManager> updateCheckoutServiceManagerProvider;

  private final Provider<TaltelinPreferencesManager> preferenceManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<LAFSetter> lafSetterProvider;

  private final Provider<FlashSaleBasket> flashSaleBasketProvider;

  private final Provider<Telemeter> telemeterProvider;

  /**
   * Checkout and ClickListCheckout are requested through separate providers and go to separate
   * constructor parameters: clickListCheckout second and checkout last.
   */
  private final Provider<Checkout> checkoutProvider;

  public OrderCompleteViewModel_Factory(Provider<ReleaseOrderManager> releaseOrderManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<OrderCompleteAnalyticManager> orderCompleteAnalyticManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ReviewManager> reviewManagerProvider, Provider<EBTUtil> ebtUtilProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<UpdateCheckoutServiceManager> updateCheckoutServiceManagerProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<LAFSetter> lafSetterProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider, Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    // All seventeen providers are stored without checks, so a null one surfaces as a
    // NullPointerException only when get() reaches it.
    this.releaseOrderManagerProvider = releaseOrderManagerProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.orderCompleteAnalyticManagerProvider = orderCompleteAnalyticManagerProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.bannerProvider = bannerProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.ebtUtilProvider = ebtUtilProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.updateCheckoutServiceManagerProvider = updateCheckoutServiceManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.lafSetterProvider = lafSetterProvider;
    this.flashSaleBasketProvider = flashSaleBasketProvider;
    this.telemeterProvider = telemeterProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public OrderCompleteViewModel get() {
    // Providers are read left to right. If one throws, later providers are not read and no view
    // model is returned. Each successful call produces a new OrderCompleteViewModel object, since
    // newInstance() always uses new.
    return newInstance(releaseOrderManagerProvider.get(), clickListCheckoutProvider.get(), cartHelperProvider.get(), configurationManagerProvider.get(), orderCompleteAnalyticManagerProvider.get(), checkoutHostProvider.get(), bannerProvider.get(), reviewManagerProvider.get(), ebtUtilProvider.get(), quoteItemHelperProvider.get(), updateCheckoutServiceManagerProvider.get(), preferenceManagerProvider.get(), lafSelectorsProvider.get(), lafSetterProvider.get(), flashSaleBasketProvider.get(), telemeterProvider.get(), checkoutProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same seventeen providers in the same order.
   */
  public static OrderCompleteViewModel_Factory create(
      Provider<ReleaseOrderManager> releaseOrderManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<OrderCompleteAnalyticManager> orderCompleteAnalyticManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ReviewManager> reviewManagerProvider, Provider<EBTUtil> ebtUtilProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<UpdateCheckoutServiceManager> updateCheckoutServiceManagerProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<LAFSetter> lafSetterProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider, Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    return new OrderCompleteViewModel_Factory(releaseOrderManagerProvider, clickListCheckoutProvider, cartHelperProvider, configurationManagerProvider, orderCompleteAnalyticManagerProvider, checkoutHostProvider, bannerProvider, reviewManagerProvider, ebtUtilProvider, quoteItemHelperProvider, updateCheckoutServiceManagerProvider, preferenceManagerProvider, lafSelectorsProvider, lafSetterProvider, flashSaleBasketProvider, telemeterProvider, checkoutProvider);
  }

  /**
   * Builds the view model straight from ready-made values, without any providers. The argument
   * order mirrors the OrderCompleteViewModel constructor one to one.
   */
  public static OrderCompleteViewModel newInstance(ReleaseOrderManager releaseOrderManager,
      ClickListCheckout clickListCheckout, CartHelper cartHelper,
      ConfigurationManager configurationManager,
      OrderCompleteAnalyticManager orderCompleteAnalyticManager, CheckoutHost checkoutHost,
      TaltelinBanner banner, ReviewManager reviewManager, EBTUtil ebtUtil,
      QuoteItemHelper quoteItemHelper,
      UpdateCheckoutServiceManager updateCheckoutServiceManager,
      TaltelinPreferencesManager preferenceManager, LAFSelectors lafSelectors, LAFSetter lafSetter,
      FlashSaleBasket flashSaleBasket, Telemeter telemeter, Checkout checkout) {
    // Each parameter is passed on unchanged, so a null argument reaches the view model constructor
    // as null.
    return new OrderCompleteViewModel(releaseOrderManager, clickListCheckout, cartHelper, configurationManager, orderCompleteAnalyticManager, checkoutHost, banner, reviewManager, ebtUtil, quoteItemHelper, updateCheckoutServiceManager, preferenceManager, lafSelectors, lafSetter, flashSaleBasket, telemeter, checkout);
  }
}
