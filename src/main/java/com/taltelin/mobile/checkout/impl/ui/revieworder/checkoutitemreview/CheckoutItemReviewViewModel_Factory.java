/*
 * Builds CheckoutItemReviewViewModel objects from eight dependencies, storing one provider for
 * each constructor argument. get resolves all eight and hands them to newInstance, which calls the
 * constructor. Callers that already hold the values can use newInstance directly and skip the
 * providers.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.Build;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper;
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class CheckoutItemReviewViewModel_Factory implements Factory<CheckoutItemReviewViewModel> {
  private final Provider<Checkout> checkoutProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<FlashSaleBasket> flashSaleBasketProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Build> buildProvider;

  // Only stores the providers; nothing is resolved until get, so building this factory triggers no
  // dependency lookups.
  public CheckoutItemReviewViewModel_Factory(Provider<Checkout> checkoutProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider, Provider<Telemeter> telemeterProvider,
      Provider<Build> buildProvider) {
    this.checkoutProvider = checkoutProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.bannerProvider = bannerProvider;
    this.flashSaleBasketProvider = flashSaleBasketProvider;
    this.telemeterProvider = telemeterProvider;
    this.buildProvider = buildProvider;
  }

  // All eight providers are asked in constructor order on every call, and a new view model is
  // built each time. A provider that throws ends the call before any view model exists, and the
  // providers after it are not asked. Because the eight types all differ, a reordering of
  // arguments fails to compile rather than mixing values.
  @Override
  public CheckoutItemReviewViewModel get() {
    return newInstance(checkoutProvider.get(), quoteItemHelperProvider.get(), cartHelperProvider.get(), configurationManagerProvider.get(), bannerProvider.get(), flashSaleBasketProvider.get(), telemeterProvider.get(), buildProvider.get());
  }

  public static CheckoutItemReviewViewModel_Factory create(
      Provider<Checkout> checkoutProvider, Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider, Provider<Telemeter> telemeterProvider,
      Provider<Build> buildProvider) {
    return new CheckoutItemReviewViewModel_Factory(checkoutProvider, quoteItemHelperProvider, cartHelperProvider, configurationManagerProvider, bannerProvider, flashSaleBasketProvider, telemeterProvider, buildProvider);
  }

  // Static entry point for callers that already hold all eight values; the argument order must
  // match the view model's constructor.
  public static CheckoutItemReviewViewModel newInstance(Checkout checkout,
      QuoteItemHelper quoteItemHelper, CartHelper cartHelper,
      ConfigurationManager configurationManager, TaltelinBanner banner,
      FlashSaleBasket flashSaleBasket, Telemeter telemeter, Build build) {
    return new CheckoutItemReviewViewModel(checkout, quoteItemHelper, cartHelper, configurationManager, banner, flashSaleBasket, telemeter, build);
  }
}
