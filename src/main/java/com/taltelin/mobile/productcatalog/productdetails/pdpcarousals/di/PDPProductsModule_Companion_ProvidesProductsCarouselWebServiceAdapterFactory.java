/*
 * Builds a ProductsCarouselWebServiceAdapter by passing a TaltelinBanner, an ALayerPDPProductsApi
 * and an EnrichedProductFetcher to
 * PDPProductsModule.Companion.providesProductsCarouselWebServiceAdapter. The constructor only
 * stores the three providers. Each get() resolves them in that order and calls the static method,
 * which callers can also use directly with ready instances. A null from the companion method
 * raises an exception rather than being returned.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.di;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ALayerPDPProductsApi;
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductsCarouselWebServiceAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PDPProductsModule_Companion_ProvidesProductsCarouselWebServiceAdapterFactory implements Factory<ProductsCarouselWebServiceAdapter> {
  /**
   * Like the two fields below, this provider is kept unresolved until get(). The factory caches
   * neither these inputs nor the adapter, so every get() asks the providers again.
   */
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<ALayerPDPProductsApi> aLayerPDPProductsApiProvider;

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  public PDPProductsModule_Companion_ProvidesProductsCarouselWebServiceAdapterFactory(
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ALayerPDPProductsApi> aLayerPDPProductsApiProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider) {
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.aLayerPDPProductsApiProvider = aLayerPDPProductsApiProvider;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
  }

  @Override
  public ProductsCarouselWebServiceAdapter get() {
    // The argument order (banner, API, fetcher) must match the companion method's parameters; the
    // three types differ, so a mismatch would not compile.
    return providesProductsCarouselWebServiceAdapter(taltelinBannerProvider.get(), aLayerPDPProductsApiProvider.get(), enrichedProductFetcherProvider.get());
  }

  public static PDPProductsModule_Companion_ProvidesProductsCarouselWebServiceAdapterFactory create(
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ALayerPDPProductsApi> aLayerPDPProductsApiProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider) {
    return new PDPProductsModule_Companion_ProvidesProductsCarouselWebServiceAdapterFactory(taltelinBannerProvider, aLayerPDPProductsApiProvider, enrichedProductFetcherProvider);
  }

  public static ProductsCarouselWebServiceAdapter providesProductsCarouselWebServiceAdapter(
      TaltelinBanner taltelinBanner, ALayerPDPProductsApi aLayerPDPProductsApi,
      EnrichedProductFetcher enrichedProductFetcher) {
    // Called on the Kotlin companion object, so no PDPProductsModule instance is needed.
    // checkNotNullFromProvides throws a NullPointerException if the adapter comes back null.
    return Preconditions.checkNotNullFromProvides(PDPProductsModule.Companion.providesProductsCarouselWebServiceAdapter(taltelinBanner, aLayerPDPProductsApi, enrichedProductFetcher));
  }
}
