/*
 * Supplies VisualNavFiltersFetcher instances to Dagger, combining a SearchClient and a
 * VisualNavFiltersCacheManager taken from two providers. get asks both providers on each call and
 * forwards the results to newInstance, which runs the constructor. create builds the factory from
 * the same two providers.
 */
package com.taltelin.mobile.search.repository.visualNavFilters.service;

import com.taltelin.mobile.search.repository.service.SearchClient;
import com.taltelin.mobile.search.repository.visualNavFilters.cache.VisualNavFiltersCacheManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VisualNavFiltersFetcher_Factory implements Factory<VisualNavFiltersFetcher> {
  private final Provider<SearchClient> searchClientProvider;

  /**
   * Can be fed by VisualNavFiltersCacheManager_Factory, which is itself a provider of this type.
   */
  private final Provider<VisualNavFiltersCacheManager> visualNavFiltersCacheManagerProvider;

  public VisualNavFiltersFetcher_Factory(Provider<SearchClient> searchClientProvider,
      Provider<VisualNavFiltersCacheManager> visualNavFiltersCacheManagerProvider) {
    this.searchClientProvider = searchClientProvider;
    this.visualNavFiltersCacheManagerProvider = visualNavFiltersCacheManagerProvider;
  }

  @Override
  public VisualNavFiltersFetcher get() {
    // The search client is requested before the cache manager. A fresh fetcher is built each time,
    // and no instance is kept.
    return newInstance(searchClientProvider.get(), visualNavFiltersCacheManagerProvider.get());
  }

  public static VisualNavFiltersFetcher_Factory create(
      Provider<SearchClient> searchClientProvider,
      Provider<VisualNavFiltersCacheManager> visualNavFiltersCacheManagerProvider) {
    return new VisualNavFiltersFetcher_Factory(searchClientProvider, visualNavFiltersCacheManagerProvider);
  }

  public static VisualNavFiltersFetcher newInstance(SearchClient searchClient,
      VisualNavFiltersCacheManager cacheManager) {
    return new VisualNavFiltersFetcher(searchClient, cacheManager);
  }
}
