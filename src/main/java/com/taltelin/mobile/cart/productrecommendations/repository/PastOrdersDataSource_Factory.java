/*
 * Builds PastOrdersDataSource instances for the dependency graph from six providers: the
 * recommendations API, product fetcher, cart helper, banner, LAF selectors and an IO-qualified
 * coroutine dispatcher. The constructor and create only store the providers. get resolves each
 * provider and passes the values to newInstance, which is also the entry point for callers that
 * already hold the dependencies.
 */
package com.taltelin.mobile.cart.productrecommendations.repository;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.cart.productrecommendations.servicemanager.ProductRecommendationsApi;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PastOrdersDataSource_Factory implements Factory<PastOrdersDataSource> {
  private final Provider<ProductRecommendationsApi> apiProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  // Expected to supply the dispatcher bound under the IoDispatcher qualifier named in the class
  // annotation, not an unqualified CoroutineDispatcher.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Nothing is resolved here, so the factory can be wired before any dependency is actually
  // created.
  public PastOrdersDataSource_Factory(Provider<ProductRecommendationsApi> apiProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<CartHelper> cartHelperProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PastOrdersDataSource get() {
    // Calls every provider on each get, in constructor-argument order, and returns a new data
    // source each time; whether the dependencies themselves are shared depends on how their
    // providers are scoped.
    return newInstance(apiProvider.get(), productFetcherProvider.get(), cartHelperProvider.get(), taltelinBannerProvider.get(), lafSelectorsProvider.get(), ioDispatcherProvider.get());
  }

  // Adds no caching, so each call returns a distinct factory wrapping the given providers.
  public static PastOrdersDataSource_Factory create(
      Provider<ProductRecommendationsApi> apiProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<CartHelper> cartHelperProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PastOrdersDataSource_Factory(apiProvider, productFetcherProvider, cartHelperProvider, taltelinBannerProvider, lafSelectorsProvider, ioDispatcherProvider);
  }

  // The argument order must match the PastOrdersDataSource constructor, because values are
  // forwarded by position.
  public static PastOrdersDataSource newInstance(ProductRecommendationsApi api,
      EnrichedProductFetcher productFetcher, CartHelper cartHelper, TaltelinBanner taltelinBanner,
      LAFSelectors lafSelectors, CoroutineDispatcher ioDispatcher) {
    return new PastOrdersDataSource(api, productFetcher, cartHelper, taltelinBanner, lafSelectors, ioDispatcher);
  }
}
