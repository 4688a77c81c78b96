/*
 * Builds StoreOrderingProductManager for Dagger from an IoDispatcher-qualified
 * CoroutineDispatcher, an EnrichedProductFetcher and a TaltelinBanner. The constructor or create()
 * stores the providers. Each get() asks every provider for a value and hands the values to
 * newInstance in dispatcher, fetcher, banner order, matching the constructor. Nothing is cached
 * here, so whether separate calls share one manager is decided by the providers' scoping.
 */
package com.taltelin.mobile.storeordering.view.common;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.commons.EnrichedProductFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class StoreOrderingProductManager_Factory implements Factory<StoreOrderingProductManager> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public StoreOrderingProductManager_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public StoreOrderingProductManager get() {
    // All three providers are queried on every get(), so each call can yield a new manager with
    // freshly resolved dependencies.
    return newInstance(dispatcherProvider.get(), productFetcherProvider.get(), bannerProvider.get());
  }

  public static StoreOrderingProductManager_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new StoreOrderingProductManager_Factory(dispatcherProvider, productFetcherProvider, bannerProvider);
  }

  /**
   * Builds the manager directly from dependencies that are already resolved, bypassing the
   * providers.
   */
  public static StoreOrderingProductManager newInstance(CoroutineDispatcher dispatcher,
      EnrichedProductFetcher productFetcher, TaltelinBanner banner) {
    return new StoreOrderingProductManager(dispatcher, productFetcher, banner);
  }
}
