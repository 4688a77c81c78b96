/*
 * Builds SimilarItemsManager objects from five dependencies: product-details services, a coroutine
 * dispatcher, a banner, an enriched-product fetcher and a product carousel helper. Its qualifier
 * metadata names IoDispatcher, unlike the view model factories beside it. The dispatcher provider
 * is therefore expected to come from the binding that carries that qualifier, not from any
 * unqualified CoroutineDispatcher. get() reads the five providers in declaration order and
 * constructs a new manager each time.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.pdp.impl.util.ProductDetailsServices;
import com.taltelin.mobile.productcarousel.builder.util.ProductCarouselHelper;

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
public final class SimilarItemsManager_Factory implements Factory<SimilarItemsManager> {
  private final Provider<ProductDetailsServices> servicesProvider;

  // Resolves to the dispatcher bound under the IoDispatcher qualifier named in the class metadata.
  // The factory passes it to the manager without inspecting it.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<EnrichedProductFetcher> cacheProductFetcherProvider;

  private final Provider<ProductCarouselHelper> productsCarouselHelperProvider;

  public SimilarItemsManager_Factory(Provider<ProductDetailsServices> servicesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<EnrichedProductFetcher> cacheProductFetcherProvider,
      Provider<ProductCarouselHelper> productsCarouselHelperProvider) {
    this.servicesProvider = servicesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.bannerProvider = bannerProvider;
    this.cacheProductFetcherProvider = cacheProductFetcherProvider;
    this.productsCarouselHelperProvider = productsCarouselHelperProvider;
  }

  @Override
  public SimilarItemsManager get() {
    // Each call resolves all five providers afresh. Two get() calls can therefore yield managers
    // that share or differ in their services, banner, fetcher and helper, depending on how those
    // are bound.
    return newInstance(servicesProvider.get(), dispatcherProvider.get(), bannerProvider.get(), cacheProductFetcherProvider.get(), productsCarouselHelperProvider.get());
  }

  public static SimilarItemsManager_Factory create(
      Provider<ProductDetailsServices> servicesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<EnrichedProductFetcher> cacheProductFetcherProvider,
      Provider<ProductCarouselHelper> productsCarouselHelperProvider) {
    return new SimilarItemsManager_Factory(servicesProvider, dispatcherProvider, bannerProvider, cacheProductFetcherProvider, productsCarouselHelperProvider);
  }

  // Parameter order mirrors the manager constructor. Because all five types differ, putting
  // arguments in the wrong order fails to compile rather than silently swapping values.
  public static SimilarItemsManager newInstance(ProductDetailsServices services,
      CoroutineDispatcher dispatcher, TaltelinBanner banner,
      EnrichedProductFetcher cacheProductFetcher,
      ProductCarouselHelper productsCarouselHelper) {
    return new SimilarItemsManager(services, dispatcher, banner, cacheProductFetcher, productsCarouselHelper);
  }
}
