/*
 * Builds MapPromotionsRepo instances from five providers: an API, a coroutine dispatcher, the
 * banner, the application environment and a product fetcher. The graph calls create once with the
 * providers, then calls get() each time a repo is needed. get() resolves every provider at that
 * moment and hands the values to newInstance, which calls the repo constructor. @ScopeMetadata is
 * empty, so this factory caches nothing and each get() returns a new repo unless the graph wraps
 * it in a scoping provider.
 */
package com.taltelin.mobile.instore.map.promotions;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that the IoDispatcher qualifier applies to one of the injected
 * values, so the graph must bind that qualified key for this factory to resolve.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapPromotionsRepo_Factory implements Factory<MapPromotionsRepo> {
  private final Provider<MapPromotionsApi> mapPromosApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ApplicationEnvironmentComponent> environmentProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  // The constructor only stores the providers without calling them, so no dependency is created
  // until get() runs.
  public MapPromotionsRepo_Factory(Provider<MapPromotionsApi> mapPromosApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ApplicationEnvironmentComponent> environmentProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider) {
    this.mapPromosApiProvider = mapPromosApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.bannerProvider = bannerProvider;
    this.environmentProvider = environmentProvider;
    this.productFetcherProvider = productFetcherProvider;
  }

  @Override
  public MapPromotionsRepo get() {
    // Arguments are resolved left to right in constructor order; if any provider throws, no repo
    // is built.
    return newInstance(mapPromosApiProvider.get(), dispatcherProvider.get(), bannerProvider.get(), environmentProvider.get(), productFetcherProvider.get());
  }

  // This is the static entry point the component uses to wire the factory; it is equivalent to
  // calling the constructor.
  public static MapPromotionsRepo_Factory create(
      Provider<MapPromotionsApi> mapPromosApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ApplicationEnvironmentComponent> environmentProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider) {
    return new MapPromotionsRepo_Factory(mapPromosApiProvider, dispatcherProvider, bannerProvider, environmentProvider, productFetcherProvider);
  }

  // Lets a caller that already holds the five values build a repo without providers; get() also
  // goes through here.
  public static MapPromotionsRepo newInstance(MapPromotionsApi mapPromosApi,
      CoroutineDispatcher dispatcher, TaltelinBanner banner,
      ApplicationEnvironmentComponent environment, EnrichedProductFetcher productFetcher) {
    return new MapPromotionsRepo(mapPromosApi, dispatcher, banner, environment, productFetcher);
  }
}
