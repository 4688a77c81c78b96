/*
 * Supplies FlashSaleViewModel instances to Dagger by keeping one Provider per constructor argument
 * and asking all six for a value each time get() runs. create() only stores the providers.
 * newInstance() is the only place that calls the view model's constructor, so get() and any direct
 * caller pass arguments in one fixed order. Whether two view models share a dependency such as the
 * basket depends on how that Provider is scoped, not on this class.
 */
package com.taltelin.mobile.flashsales.viewmodel;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.flashsales.analytics.FlashSaleAnalyticsManager;
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket;
import com.taltelin.mobile.flashsales.service.FlashSaleServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlashSaleViewModel_Factory implements Factory<FlashSaleViewModel> {
  /**
   * The providers are not called until get(), so building the factory resolves none of the six
   * bindings.
   */
  private final Provider<FlashSaleServiceManager> flashSaleServiceManagerProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<FlashSaleBasket> flashSaleBasketProvider;

  private final Provider<FlashSaleAnalyticsManager> flashSaleAnalyticsManagerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public FlashSaleViewModel_Factory(
      Provider<FlashSaleServiceManager> flashSaleServiceManagerProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider,
      Provider<FlashSaleAnalyticsManager> flashSaleAnalyticsManagerProvider,
      Provider<CartHelper> cartHelperProvider) {
    this.flashSaleServiceManagerProvider = flashSaleServiceManagerProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.bannerProvider = bannerProvider;
    this.flashSaleBasketProvider = flashSaleBasketProvider;
    this.flashSaleAnalyticsManagerProvider = flashSaleAnalyticsManagerProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  @Override
  public FlashSaleViewModel get() {
    // Each call builds a new FlashSaleViewModel after calling the six providers in constructor
    // order; a provider that throws stops the build before the constructor runs.
    return newInstance(flashSaleServiceManagerProvider.get(), productFetcherProvider.get(), bannerProvider.get(), flashSaleBasketProvider.get(), flashSaleAnalyticsManagerProvider.get(), cartHelperProvider.get());
  }

  /**
   * Static entry point that a component can use instead of the constructor; it wraps the providers
   * without reading them.
   */
  public static FlashSaleViewModel_Factory create(
      Provider<FlashSaleServiceManager> flashSaleServiceManagerProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider,
      Provider<FlashSaleAnalyticsManager> flashSaleAnalyticsManagerProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new FlashSaleViewModel_Factory(flashSaleServiceManagerProvider, productFetcherProvider, bannerProvider, flashSaleBasketProvider, flashSaleAnalyticsManagerProvider, cartHelperProvider);
  }

  /**
   * Argument order here must follow FlashSaleViewModel's constructor, because get() depends on
   * this mapping.
   */
  public static FlashSaleViewModel newInstance(FlashSaleServiceManager flashSaleServiceManager,
      EnrichedProductFetcher productFetcher, TaltelinBanner banner, FlashSaleBasket flashSaleBasket,
      FlashSaleAnalyticsManager flashSaleAnalyticsManager, CartHelper cartHelper) {
    return new FlashSaleViewModel(flashSaleServiceManager, productFetcher, banner, flashSaleBasket, flashSaleAnalyticsManager, cartHelper);
  }
}
