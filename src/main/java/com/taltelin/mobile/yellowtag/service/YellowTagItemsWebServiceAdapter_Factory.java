/*
 * Builds YellowTagItemsWebServiceAdapter instances for Dagger's object graph from four providers:
 * the API, the banner, an Android Context and the enriched product fetcher. The constructor or
 * create() only stores the providers. Each get() call pulls one value from every provider and
 * passes them to newInstance(), which calls the adapter constructor with the arguments in a fixed
 * order. Nothing is cached here, so whether repeated get() calls share an adapter depends on how
 * the providers and the component are scoped.
 */
package com.taltelin.mobile.yellowtag.service;

import android.content.Context;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.commons.EnrichedProductFetcher;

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
public final class YellowTagItemsWebServiceAdapter_Factory implements Factory<YellowTagItemsWebServiceAdapter> {
  // Providers are held instead of values so that each dependency is resolved only when get() runs,
  // not when the factory is built.
  private final Provider<ALayerYellowTagApi> aLayerYellowTagApiProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  public YellowTagItemsWebServiceAdapter_Factory(
      Provider<ALayerYellowTagApi> aLayerYellowTagApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Context> contextProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider) {
    this.aLayerYellowTagApiProvider = aLayerYellowTagApiProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.contextProvider = contextProvider;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
  }

  @Override
  public YellowTagItemsWebServiceAdapter get() {
    // Each call asks every provider afresh and returns a new adapter, and the argument order must
    // match newInstance and the adapter constructor.
    return newInstance(aLayerYellowTagApiProvider.get(), taltelinBannerProvider.get(), contextProvider.get(), enrichedProductFetcherProvider.get());
  }

  public static YellowTagItemsWebServiceAdapter_Factory create(
      Provider<ALayerYellowTagApi> aLayerYellowTagApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Context> contextProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider) {
    return new YellowTagItemsWebServiceAdapter_Factory(aLayerYellowTagApiProvider, taltelinBannerProvider, contextProvider, enrichedProductFetcherProvider);
  }

  // Static, so callers that already hold all four dependencies can build an adapter without
  // creating a factory.
  public static YellowTagItemsWebServiceAdapter newInstance(ALayerYellowTagApi aLayerYellowTagApi,
      TaltelinBanner taltelinBanner, Context context, EnrichedProductFetcher enrichedProductFetcher) {
    return new YellowTagItemsWebServiceAdapter(aLayerYellowTagApi, taltelinBanner, context, enrichedProductFetcher);
  }
}
