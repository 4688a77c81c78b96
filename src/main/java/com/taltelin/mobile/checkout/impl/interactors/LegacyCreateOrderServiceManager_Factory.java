/*
 * Builds LegacyCreateOrderServiceManager objects for Dagger from eight dependencies: banner,
 * checkout service, cart helper, ClickListCheckout, analytics manager, quote helper, EBTUtil and
 * Checkout. Providers are stored at construction and queried only inside get(), once each, before
 * everything is handed to newInstance. Several of these types are also requested by the
 * CheckoutServiceInteractor factory. When the component returns shared instances for them, both
 * objects work on the same checkout state.
 */
package com.taltelin.mobile.checkout.impl.interactors;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.impl.ui.createorder.analytics.CreateOrderAnalyticsManager;
import com.taltelin.mobile.checkout.impl.utils.EBTUtil;
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper;
import com.taltelin.mobile.checkout.provider.CheckoutService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata records that the manager is unscoped, so a new manager is built for
 * each request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LegacyCreateOrderServiceManager_Factory implements Factory<LegacyCreateOrderServiceManager> {
  // Each field is a provider, not a value, so nothing is built until get() runs.
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<CheckoutService> checkoutServiceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CreateOrderAnalyticsManager> createOrderAnalyticManagerProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  private final Provider<EBTUtil> ebtUtilProvider;

  private final Provider<Checkout> checkoutProvider;

  // Stores the eight providers without calling them; a null provider only fails, with a
  // NullPointerException, when get() reaches it.
  public LegacyCreateOrderServiceManager_Factory(Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CheckoutService> checkoutServiceProvider, Provider<CartHelper> cartHelperProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CreateOrderAnalyticsManager> createOrderAnalyticManagerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider, Provider<EBTUtil> ebtUtilProvider,
      Provider<Checkout> checkoutProvider) {
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.createOrderAnalyticManagerProvider = createOrderAnalyticManagerProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.ebtUtilProvider = ebtUtilProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public LegacyCreateOrderServiceManager get() {
    return newInstance(taltelinBannerProvider.get(), checkoutServiceProvider.get(), cartHelperProvider.get(), clickListCheckoutProvider.get(), createOrderAnalyticManagerProvider.get(), quoteItemHelperProvider.get(), ebtUtilProvider.get(), checkoutProvider.get());
  }

  // Static entry point that wraps the providers in a new factory, exactly as the constructor does.
  public static LegacyCreateOrderServiceManager_Factory create(
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CheckoutService> checkoutServiceProvider, Provider<CartHelper> cartHelperProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CreateOrderAnalyticsManager> createOrderAnalyticManagerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider, Provider<EBTUtil> ebtUtilProvider,
      Provider<Checkout> checkoutProvider) {
    return new LegacyCreateOrderServiceManager_Factory(taltelinBannerProvider, checkoutServiceProvider, cartHelperProvider, clickListCheckoutProvider, createOrderAnalyticManagerProvider, quoteItemHelperProvider, ebtUtilProvider, checkoutProvider);
  }

  // Builds the manager straight from ready values; get() delegates here so both paths construct
  // the object the same way.
  public static LegacyCreateOrderServiceManager newInstance(TaltelinBanner taltelinBanner,
      CheckoutService checkoutService, CartHelper cartHelper, ClickListCheckout clickListCheckout,
      CreateOrderAnalyticsManager createOrderAnalyticsManager, QuoteItemHelper quoteItemHelper,
      EBTUtil ebtUtil, Checkout checkout) {
    return new LegacyCreateOrderServiceManager(taltelinBanner, checkoutService, cartHelper, clickListCheckout, createOrderAnalyticsManager, quoteItemHelper, ebtUtil, checkout);
  }
}
