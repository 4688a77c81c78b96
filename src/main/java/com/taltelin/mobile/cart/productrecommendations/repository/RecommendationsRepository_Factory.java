/*
 * Builds RecommendationsRepository instances for the dependency graph from three providers: the
 * recommendations API, the enriched product fetcher and the banner. Construction only stores the
 * providers. Each get resolves all three and hands them to newInstance, which calls the repository
 * constructor directly.
 */
package com.taltelin.mobile.cart.productrecommendations.repository;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.cart.productrecommendations.servicemanager.ProductRecommendationsApi;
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
public final class RecommendationsRepository_Factory implements Factory<RecommendationsRepository> {
  private final Provider<ProductRecommendationsApi> productRecommendationsApiProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  // Only stores the providers, so no dependency is created until get is called.
  public RecommendationsRepository_Factory(
      Provider<ProductRecommendationsApi> productRecommendationsApiProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.productRecommendationsApiProvider = productRecommendationsApiProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public RecommendationsRepository get() {
    // Each call resolves all three providers again and constructs a new repository, so this
    // factory adds no scoping of its own.
    return newInstance(productRecommendationsApiProvider.get(), productFetcherProvider.get(), taltelinBannerProvider.get());
  }

  public static RecommendationsRepository_Factory create(
      Provider<ProductRecommendationsApi> productRecommendationsApiProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    // Returns a new factory on every call; callers that want one shared repository must scope or
    // cache it themselves.
    return new RecommendationsRepository_Factory(productRecommendationsApiProvider, productFetcherProvider, taltelinBannerProvider);
  }

  public static RecommendationsRepository newInstance(
      ProductRecommendationsApi productRecommendationsApi, EnrichedProductFetcher productFetcher,
      TaltelinBanner taltelinBanner) {
    // Forwards arguments by position, so their order must stay in step with the
    // RecommendationsRepository constructor.
    return new RecommendationsRepository(productRecommendationsApi, productFetcher, taltelinBanner);
  }
}
