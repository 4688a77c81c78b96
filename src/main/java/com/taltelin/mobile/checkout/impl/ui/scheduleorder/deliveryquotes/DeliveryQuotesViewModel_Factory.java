/*
 * Builds DeliveryQuotesViewModel instances for Dagger from fourteen dependency providers. The
 * constructor only keeps the providers. get() resolves each one once, in constructor-parameter
 * order, and passes the results to newInstance, the only spot here that calls the view model's
 * constructor. create wraps the constructor as a static call, and newInstance serves callers that
 * already hold the resolved values. No state is kept besides the providers, so every get() returns
 * a new view model, and the sharing of its dependencies is decided by each provider's scope.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.CheckoutHost;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.interactors.QuotesAndPromisingServiceManager;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.AdditionalDeliveryLiveData;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.ContactInfoLiveData;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticsManager;
import com.taltelin.mobile.checkout.impl.utils.CheckoutCouponClipper;
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper;
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryQuotesViewModel_Factory implements Factory<DeliveryQuotesViewModel> {
  /**
   * The field is named quoteAndPromisingServiceManagerProvider while its type is
   * QuotesAndPromisingServiceManager, and the same spelling is used for the matching parameters of
   * the constructor, create and newInstance.
   */
  private final Provider<QuotesAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  /**
   * ContactInfoLiveData and AdditionalDeliveryLiveData come from two separate providers. The
   * scheduling-steps view model factory in this package also takes an AdditionalDeliveryLiveData
   * provider, so whether both view models see one instance depends on that binding's scope.
   */
  private final Provider<ContactInfoLiveData> contactInfoLiveDataProvider;

  private final Provider<AdditionalDeliveryLiveData> additionalDeliveryLiveDataProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Checkout> checkoutProvider;

  /**
   * FlashSaleBasket, Build, Telemeter and the banner are also taken by the scheduling-steps view
   * model factory in this package, each through its own provider.
   */
  private final Provider<FlashSaleBasket> flashSaleBasketProvider;

  private final Provider<Build> buildProvider;

  /**
   * This is the last of the fourteen providers, and its position must match the view model's final
   * constructor parameter.
   */
  private final Provider<CheckoutCouponClipper> checkoutCouponClipperProvider;

  public DeliveryQuotesViewModel_Factory(
      Provider<QuotesAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider,
      Provider<CartHelper> cartHelperProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<ContactInfoLiveData> contactInfoLiveDataProvider,
      Provider<AdditionalDeliveryLiveData> additionalDeliveryLiveDataProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider, Provider<FlashSaleBasket> flashSaleBasketProvider,
      Provider<Build> buildProvider,
      Provider<CheckoutCouponClipper> checkoutCouponClipperProvider) {
    this.quoteAndPromisingServiceManagerProvider = quoteAndPromisingServiceManagerProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.schedulingAnalyticsManagerProvider = schedulingAnalyticsManagerProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.contactInfoLiveDataProvider = contactInfoLiveDataProvider;
    this.additionalDeliveryLiveDataProvider = additionalDeliveryLiveDataProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.telemeterProvider = telemeterProvider;
    this.checkoutProvider = checkoutProvider;
    this.flashSaleBasketProvider = flashSaleBasketProvider;
    this.buildProvider = buildProvider;
    this.checkoutCouponClipperProvider = checkoutCouponClipperProvider;
  }

  /**
   * Resolves all fourteen providers in a single expression, left to right, and builds a new view
   * model. A provider that throws stops construction, and the exception reaches the caller.
   */
  @Override
  public DeliveryQuotesViewModel get() {
    return newInstance(quoteAndPromisingServiceManagerProvider.get(), cartHelperProvider.get(), lafSelectorsProvider.get(), schedulingAnalyticsManagerProvider.get(), checkoutHostProvider.get(), quoteItemHelperProvider.get(), contactInfoLiveDataProvider.get(), additionalDeliveryLiveDataProvider.get(), taltelinBannerProvider.get(), telemeterProvider.get(), checkoutProvider.get(), flashSaleBasketProvider.get(), buildProvider.get(), checkoutCouponClipperProvider.get());
  }

  /**
   * Static entry point that returns a new factory on each call. Providers are not checked, so a
   * null one surfaces as a NullPointerException on the first get().
   */
  public static DeliveryQuotesViewModel_Factory create(
      Provider<QuotesAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider,
      Provider<CartHelper> cartHelperProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<ContactInfoLiveData> contactInfoLiveDataProvider,
      Provider<AdditionalDeliveryLiveData> additionalDeliveryLiveDataProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider, Provider<FlashSaleBasket> flashSaleBasketProvider,
      Provider<Build> buildProvider,
      Provider<CheckoutCouponClipper> checkoutCouponClipperProvider) {
    return new DeliveryQuotesViewModel_Factory(quoteAndPromisingServiceManagerProvider, cartHelperProvider, lafSelectorsProvider, schedulingAnalyticsManagerProvider, checkoutHostProvider, quoteItemHelperProvider, contactInfoLiveDataProvider, additionalDeliveryLiveDataProvider, taltelinBannerProvider, telemeterProvider, checkoutProvider, flashSaleBasketProvider, buildProvider, checkoutCouponClipperProvider);
  }

  /**
   * Accepts resolved dependencies directly, so a caller can build the view model without any
   * providers. The parameter order mirrors both the fields and the call in get().
   */
  public static DeliveryQuotesViewModel newInstance(
      QuotesAndPromisingServiceManager quoteAndPromisingServiceManager, CartHelper cartHelper,
      LAFSelectors lafSelectors, SchedulingAnalyticsManager schedulingAnalyticsManager,
      CheckoutHost checkoutHost, QuoteItemHelper quoteItemHelper,
      ContactInfoLiveData contactInfoLiveData,
      AdditionalDeliveryLiveData additionalDeliveryLiveData, TaltelinBanner taltelinBanner,
      Telemeter telemeter, Checkout checkout, FlashSaleBasket flashSaleBasket, Build build,
      CheckoutCouponClipper checkoutCouponClipper) {
    return new DeliveryQuotesViewModel(quoteAndPromisingServiceManager, cartHelper, lafSelectors, schedulingAnalyticsManager, checkoutHost, quoteItemHelper, contactInfoLiveData, additionalDeliveryLiveData, taltelinBanner, telemeter, checkout, flashSaleBasket, build, checkoutCouponClipper);
  }
}
