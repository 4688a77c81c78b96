/*
 * Builds a RecommendedProductWebServiceAdapter from a banner, the start-my-cart API, an enriched
 * product fetcher and a context by delegating to ItemCacheModule.Companion. get() resolves the
 * four providers in parameter order and passes them to the static method. That method forwards
 * them to the module and refuses a null return.
 */
package com.taltelin.mobile.startmycart.wiring;

import android.content.Context;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.service.ALayerStartMyCartApi;
import com.taltelin.mobile.itemcache.service.ws.RecommendedProductWebServiceAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies a RecommendedProductWebServiceAdapter from ItemCacheModule.Companion. Because the
 * binding is unscoped, the banner, API, fetcher and context are resolved afresh on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItemCacheModule_Companion_ProvidesRecommendedItemsWebServiceAdapterFactory implements Factory<RecommendedProductWebServiceAdapter> {
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<ALayerStartMyCartApi> aLayerStartMyCartApiProvider;

  // Supplies the fetcher the adapter uses. The fetcher's factory in turn takes an adapter
  // provider, so these two bindings each depend on the other's type.
  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<Context> contextProvider;

  // Stores the providers only; nothing is resolved until get().
  public ItemCacheModule_Companion_ProvidesRecommendedItemsWebServiceAdapterFactory(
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
    // An exception from any provider stops the call before the module method runs. For example,
    // contextProvider, the last argument, is reached only after the other three have been
    // resolved, so a failure there wastes those three lookups.
    return providesRecommendedItemsWebServiceAdapter(taltelinBannerProvider.get(), aLayerStartMyCartApiProvider.get(), enrichedProductFetcherProvider.get(), contextProvider.get());
  }

  public static ItemCacheModule_Companion_ProvidesRecommendedItemsWebServiceAdapterFactory create(
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ALayerStartMyCartApi> aLayerStartMyCartApiProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<Context> contextProvider) {
    return new ItemCacheModule_Companion_ProvidesRecommendedItemsWebServiceAdapterFactory(taltelinBannerProvider, aLayerStartMyCartApiProvider, enrichedProductFetcherProvider, contextProvider);
  }

  public static RecommendedProductWebServiceAdapter providesRecommendedItemsWebServiceAdapter(
      TaltelinBanner taltelinBanner, ALayerStartMyCartApi aLayerStartMyCartApi,
      EnrichedProductFetcher enrichedProductFetcher, Context context) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException,
    // so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(ItemCacheModule.Companion.providesRecommendedItemsWebServiceAdapter(taltelinBanner, aLayerStartMyCartApi, enrichedProductFetcher, context));
  }
}
