/*
 * Builds OptUpAnalyticsManager instances for the dependency graph from five providers: a
 * Telemeter, an EnrichedProductFetcher, a TaltelinBanner, LAFSelectors and a CoroutineDispatcher.
 * create wraps the providers in a factory. get pulls one value from every provider on each call
 * and passes them to newInstance, which calls the constructor directly. The factory caches
 * nothing, so whether repeated get calls share dependencies depends on how each provider is
 * scoped.
 */
package com.taltelin.mobile.newoptup.impl.analytics;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier named here marks one of the injected dependencies, so the graph needs a binding
 * under that qualifier for get to resolve.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OptUpAnalyticsManager_Factory implements Factory<OptUpAnalyticsManager> {
  private final Provider<Telemeter> telemetryProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<LAFSelectors> lafSelectorProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OptUpAnalyticsManager_Factory(Provider<Telemeter> telemetryProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<LAFSelectors> lafSelectorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.telemetryProvider = telemetryProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.bannerProvider = bannerProvider;
    this.lafSelectorProvider = lafSelectorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OptUpAnalyticsManager get() {
    // Values go to newInstance by position, so their order must match the constructor's parameter
    // order.
    return newInstance(telemetryProvider.get(), productFetcherProvider.get(), bannerProvider.get(), lafSelectorProvider.get(), dispatcherProvider.get());
  }

  public static OptUpAnalyticsManager_Factory create(Provider<Telemeter> telemetryProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<LAFSelectors> lafSelectorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OptUpAnalyticsManager_Factory(telemetryProvider, productFetcherProvider, bannerProvider, lafSelectorProvider, dispatcherProvider);
  }

  // Lets callers that already hold all five dependencies build the manager without providers.
  public static OptUpAnalyticsManager newInstance(Telemeter telemetry,
      EnrichedProductFetcher productFetcher, TaltelinBanner banner, LAFSelectors lafSelector,
      CoroutineDispatcher dispatcher) {
    return new OptUpAnalyticsManager(telemetry, productFetcher, banner, lafSelector, dispatcher);
  }
}
