/*
 * Builds PickupQuotesViewModel instances for Dagger from eighteen providers, one for each
 * constructor argument. The constructor stores the providers unchanged. get() asks each provider
 * for a value and hands all eighteen to newInstance, which calls the view model's constructor.
 * create() is a static equivalent of the constructor, and newInstance lets a caller that already
 * holds the dependencies build a view model with no providers at all. The argument order is the
 * same in the constructor, create, get and newInstance, so a dependency added to the view model
 * must go in at the same position in all four.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes;

import android.location.LocationManager;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.Build;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.CheckoutHost;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.interactors.QuotesAndPromisingServiceManager;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.ContactInfoLiveData;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingLiveData;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticsManager;
import com.taltelin.mobile.checkout.impl.utils.CheckoutCouponClipper;
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper;
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket;
import com.taltelin.mobile.location.LocationUpdates;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.service.LAFServiceManager;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PickupQuotesViewModel_Factory implements Factory<PickupQuotesViewModel> {
  /**
   * Each field is a Provider rather than a resolved object, so nothing is fetched when the factory
   * is built and resolution waits until get().
   */
  private final Provider<QuotesAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<SchedulingLiveData> schedulingLiveDataProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider;

  private final Provider<LAFServiceManager> lafServiceManagerProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ContactInfoLiveData> contactInfoLiveDataProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Checkout> checkoutProvider;

  private final Provider<FlashSaleBasket> flashSaleBasketProvider;

  /**
   * Build is the app's own type from the imported package, not the Android platform's
   * android.os.Build.
   */
  private final Provider<Build> buildProvider;

  private final Provider<LocationUpdates> locationUpdatesProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<CheckoutCouponClipper> checkoutCouponClipperProvider;

  /**
   * Stores the providers as given, with no checks; a null provider only fails later, with a
   * NullPointerException on the first get().
   */
  public PickupQuotesViewModel_Factory(
      Provider<QuotesAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<LAFServiceManager> lafServiceManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ContactInfoLiveData> contactInfoLiveDataProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider,
      Provider<Build> buildProvider,
      Provider<LocationUpdates> locationUpdatesProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<CheckoutCouponClipper> checkoutCouponClipperProvider) {
    this.quoteAndPromisingServiceManagerProvider = quoteAndPromisingServiceManagerProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.schedulingLiveDataProvider = schedulingLiveDataProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.schedulingAnalyticsManagerProvider = schedulingAnalyticsManagerProvider;
    this.lafServiceManagerProvider = lafServiceManagerProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.contactInfoLiveDataProvider = contactInfoLiveDataProvider;
    this.telemeterProvider = telemeterProvider;
    this.checkoutProvider = checkoutProvider;
    this.flashSaleBasketProvider = flashSaleBasketProvider;
    this.buildProvider = buildProvider;
    this.locationUpdatesProvider = locationUpdatesProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.checkoutCouponClipperProvider = checkoutCouponClipperProvider;
  }

  /**
   * Each call builds a new view model and asks all eighteen providers again, so a scoped binding
   * hands the same object to every view model while an unscoped one hands each a fresh object.
   */
  @Override
  public PickupQuotesViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in
    // constructor-parameter order; if one throws, no view model is built and the providers after
    // it are never called.
    return newInstance(quoteAndPromisingServiceManagerProvider.get(), cartHelperProvider.get(), schedulingLiveDataProvider.get(), configurationManagerProvider.get(), schedulingAnalyticsManagerProvider.get(), lafServiceManagerProvider.get(), checkoutHostProvider.get(), taltelinBannerProvider.get(), quoteItemHelperProvider.get(), lafSelectorsProvider.get(), contactInfoLiveDataProvider.get(), telemeterProvider.get(), checkoutProvider.get(), flashSaleBasketProvider.get(), buildProvider.get(), locationUpdatesProvider.get(), locationManagerProvider.get(), checkoutCouponClipperProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike GroupedQuoteTimeAdapter_Factory, which shares one
   * instance because it has no providers to hold.
   */
  public static PickupQuotesViewModel_Factory create(
      Provider<QuotesAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<LAFServiceManager> lafServiceManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ContactInfoLiveData> contactInfoLiveDataProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider,
      Provider<Build> buildProvider,
      Provider<LocationUpdates> locationUpdatesProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<CheckoutCouponClipper> checkoutCouponClipperProvider) {
    return new PickupQuotesViewModel_Factory(quoteAndPromisingServiceManagerProvider, cartHelperProvider, schedulingLiveDataProvider, configurationManagerProvider, schedulingAnalyticsManagerProvider, lafServiceManagerProvider, checkoutHostProvider, taltelinBannerProvider, quoteItemHelperProvider, lafSelectorsProvider, contactInfoLiveDataProvider, telemeterProvider, checkoutProvider, flashSaleBasketProvider, buildProvider, locationUpdatesProvider, locationManagerProvider, checkoutCouponClipperProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, and get() is a thin wrapper over
   * it; arguments pass through unchanged, so a null given here reaches the view model's
   * constructor as null.
   */
  public static PickupQuotesViewModel newInstance(
      QuotesAndPromisingServiceManager quoteAndPromisingServiceManager, CartHelper cartHelper,
      SchedulingLiveData schedulingLiveData, ConfigurationManager configurationManager,
      SchedulingAnalyticsManager schedulingAnalyticsManager,
      LAFServiceManager lafServiceManager, CheckoutHost checkoutHost, TaltelinBanner taltelinBanner,
      QuoteItemHelper quoteItemHelper, LAFSelectors lafSelectors,
      ContactInfoLiveData contactInfoLiveData, Telemeter telemeter, Checkout checkout,
      FlashSaleBasket flashSaleBasket, Build build, LocationUpdates locationUpdates,
      LocationManager locationManager, CheckoutCouponClipper checkoutCouponClipper) {
    return new PickupQuotesViewModel(quoteAndPromisingServiceManager, cartHelper, schedulingLiveData, configurationManager, schedulingAnalyticsManager, lafServiceManager, checkoutHost, taltelinBanner, quoteItemHelper, lafSelectors, contactInfoLiveData, telemeter, checkout, flashSaleBasket, build, locationUpdates, locationManager, checkoutCouponClipper);
  }
}
