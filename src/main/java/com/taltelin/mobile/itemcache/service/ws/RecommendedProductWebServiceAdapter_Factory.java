/*
 * Supplies RecommendedProductWebServiceAdapter objects from four providers: the banner, the
 * ALayerStartMyCartApi client, the enriched product fetcher and an Android Context. The component
 * makes one factory through create. Every get() then asks each provider for a value and passes the
 * four values, in constructor order, to newInstance. No scope is recorded, so the factory does not
 * reuse an adapter between calls.
 */
package com.taltelin.mobile.itemcache.service.ws;

import android.content.Context;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.service.ALayerStartMyCartApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier metadata means none of the four dependencies carries a qualifier, so each is
 * looked up by its plain type, Context included.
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
public final class RecommendedProductWebServiceAdapter_Factory implements Factory<RecommendedProductWebServiceAdapter> {
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<ALayerStartMyCartApi> aLayerStartMyCartApiProvider;

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<Context> contextProvider;

  // The providers are held without being called, so building the factory does not touch the
  // Context or any service.
  public RecommendedProductWebServiceAdapter_Factory(
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ALayerStartMyCartApi> aLayerStartMyCartApiProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<Context> contextProvider) {
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.aLayerStartMyCartApiProvider = aLayerStartMyCartApiProvider;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecommendedProductWebServiceAdapter get() {
    // The Context is whatever Context binding the graph yields at call time; the argument order
    // here must match the adapter's constructor.
    return newInstance(taltelinBannerProvider.get(), aLayerStartMyCartApiProvider.get(), enrichedProductFetcherProvider.get(), contextProvider.get());
  }

  // The component uses this static creator instead of the constructor; it behaves the same way.
  public static RecommendedProductWebServiceAdapter_Factory create(
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ALayerStartMyCartApi> aLayerStartMyCartApiProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<Context> contextProvider) {
    return new RecommendedProductWebServiceAdapter_Factory(taltelinBannerProvider, aLayerStartMyCartApiProvider, enrichedProductFetcherProvider, contextProvider);
  }

  // Direct construction path, shared by get() and by any caller that already holds the four
  // values.
  public static RecommendedProductWebServiceAdapter newInstance(TaltelinBanner taltelinBanner,
      ALayerStartMyCartApi aLayerStartMyCartApi,
      EnrichedProductFetcher enrichedProductFetcher, Context context) {
    return new RecommendedProductWebServiceAdapter(taltelinBanner, aLayerStartMyCartApi, enrichedProductFetcher, context);
  }
}
