/*
 * Builds ProductDetailsManager from six dependencies: an EnrichedProductWebServiceAdapter, a
 * TaltelinBanner, a coroutine dispatcher, a ProductCartAndShoppingListUtil, an
 * EnrichedProductFetcher and a ProductDetailsAnalyticsManager. The constructor and create() only
 * store the providers. get() resolves them in declaration order and hands the results to
 * newInstance, which calls the manager's constructor. The cart and shopping list util it receives
 * is the same type that ProductCartAndShoppingListUtil_Factory produces.
 */
package com.taltelin.mobile.pdp.impl.util;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter;
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({
    "com.taltelin.mobile.dagger.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductDetailsManager_Factory implements Factory<ProductDetailsManager> {
  // This field is typed as the web service adapter even though it is named productFetcherProvider.
  // The EnrichedProductFetcher type comes from cacheProductFetcherProvider, so the two are
  // separate dependencies with separate providers.
  private final Provider<EnrichedProductWebServiceAdapter> productFetcherProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ProductCartAndShoppingListUtil> cartAndShoppingListUtilProvider;

  private final Provider<EnrichedProductFetcher> cacheProductFetcherProvider;

  private final Provider<ProductDetailsAnalyticsManager> pdpAnalyticsManagerProvider;

  public ProductDetailsManager_Factory(
      Provider<EnrichedProductWebServiceAdapter> productFetcherProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ProductCartAndShoppingListUtil> cartAndShoppingListUtilProvider,
      Provider<EnrichedProductFetcher> cacheProductFetcherProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsManagerProvider) {
    this.productFetcherProvider = productFetcherProvider;
    this.bannerProvider = bannerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.cartAndShoppingListUtilProvider = cartAndShoppingListUtilProvider;
    this.cacheProductFetcherProvider = cacheProductFetcherProvider;
    this.pdpAnalyticsManagerProvider = pdpAnalyticsManagerProvider;
  }

  @Override
  public ProductDetailsManager get() {
    // Resolution runs left to right, from the web service adapter first to the analytics manager
    // last. If any provider throws, the later ones are skipped and no manager is built. Each
    // successful call returns a new ProductDetailsManager.
    return newInstance(productFetcherProvider.get(), bannerProvider.get(), dispatcherProvider.get(), cartAndShoppingListUtilProvider.get(), cacheProductFetcherProvider.get(), pdpAnalyticsManagerProvider.get());
  }

  public static ProductDetailsManager_Factory create(
      Provider<EnrichedProductWebServiceAdapter> productFetcherProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ProductCartAndShoppingListUtil> cartAndShoppingListUtilProvider,
      Provider<EnrichedProductFetcher> cacheProductFetcherProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsManagerProvider) {
    return new ProductDetailsManager_Factory(productFetcherProvider, bannerProvider, dispatcherProvider, cartAndShoppingListUtilProvider, cacheProductFetcherProvider, pdpAnalyticsManagerProvider);
  }

  // Argument order must match the constructor: productFetcher, banner, dispatcher, util,
  // cacheProductFetcher, then the analytics manager. Every parameter type differs, so a mismatch
  // fails to compile.
  public static ProductDetailsManager newInstance(
      EnrichedProductWebServiceAdapter productFetcher, TaltelinBanner banner,
      CoroutineDispatcher dispatcher, ProductCartAndShoppingListUtil cartAndShoppingListUtil,
      EnrichedProductFetcher cacheProductFetcher,
      ProductDetailsAnalyticsManager pdpAnalyticsManager) {
    return new ProductDetailsManager(productFetcher, banner, dispatcher, cartAndShoppingListUtil, cacheProductFetcher, pdpAnalyticsManager);
  }
}
