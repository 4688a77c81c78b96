/*
 * Builds ShippingQuotesViewModel instances from nine providers for the quote and promising
 * service, the cart, the shared scheduling live data, analytics, banner, the LAF service and
 * selectors, telemetry and the checkout. get() pulls one value from each provider in the
 * constructor's parameter order and passes them to newInstance, which calls the view model's
 * constructor. Nothing is cached here, so every get() call constructs a new view model. Whether
 * the dependencies inside it are shared between view models depends only on the providers passed
 * to create or the constructor.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.interactors.QuotesAndPromisingServiceManager;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingLiveData;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticsManager;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShippingQuotesViewModel_Factory implements Factory<ShippingQuotesViewModel> {
  // Each provider is read exactly once per get() call and never at construction. A provider that
  // throws therefore fails only when a view model is requested.
  private final Provider<QuotesAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<SchedulingLiveData> schedulingLiveDataProvider;

  private final Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<LAFServiceManager> lafServiceManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Checkout> checkoutProvider;

  // Stores the providers without calling or checking them. A null provider only shows up later, as
  // a NullPointerException inside get().
  public ShippingQuotesViewModel_Factory(
      Provider<QuotesAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<LAFServiceManager> lafServiceManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    this.quoteAndPromisingServiceManagerProvider = quoteAndPromisingServiceManagerProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.schedulingLiveDataProvider = schedulingLiveDataProvider;
    this.schedulingAnalyticsManagerProvider = schedulingAnalyticsManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.lafServiceManagerProvider = lafServiceManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.telemeterProvider = telemeterProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public ShippingQuotesViewModel get() {
    // The providers are called left to right, from the quote service down to the checkout. Any
    // side effects of a provider happen in that order, and an exception from one stops the rest
    // from being called.
    return newInstance(quoteAndPromisingServiceManagerProvider.get(), cartHelperProvider.get(), schedulingLiveDataProvider.get(), schedulingAnalyticsManagerProvider.get(), taltelinBannerProvider.get(), lafServiceManagerProvider.get(), lafSelectorsProvider.get(), telemeterProvider.get(), checkoutProvider.get());
  }

  // Gives the same result as calling the constructor. It is the static entry point for code that
  // only holds providers.
  public static ShippingQuotesViewModel_Factory create(
      Provider<QuotesAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<LAFServiceManager> lafServiceManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Telemeter> telemeterProvider,
      Provider<Checkout> checkoutProvider) {
    return new ShippingQuotesViewModel_Factory(quoteAndPromisingServiceManagerProvider, cartHelperProvider, schedulingLiveDataProvider, schedulingAnalyticsManagerProvider, taltelinBannerProvider, lafServiceManagerProvider, lafSelectorsProvider, telemeterProvider, checkoutProvider);
  }

  // Used by get(), and directly by callers that already have every dependency. No null checks are
  // done here; any checks belong to the ShippingQuotesViewModel constructor.
  public static ShippingQuotesViewModel newInstance(
      QuotesAndPromisingServiceManager quoteAndPromisingServiceManager, CartHelper cartHelper,
      SchedulingLiveData schedulingLiveData,
      SchedulingAnalyticsManager schedulingAnalyticsManager, TaltelinBanner taltelinBanner,
      LAFServiceManager lafServiceManager, LAFSelectors lafSelectors, Telemeter telemeter,
      Checkout checkout) {
    return new ShippingQuotesViewModel(quoteAndPromisingServiceManager, cartHelper, schedulingLiveData, schedulingAnalyticsManager, taltelinBanner, lafServiceManager, lafSelectors, telemeter, checkout);
  }
}
