/*
 * Builds PurchaseHistoryALayerInteractor objects for dependency injection from five providers: the
 * A-layer API, network analytics, a Telemeter, an OrderSummaryMapper and a CoroutineDispatcher.
 * The constructor only stores the providers. When get() runs, it asks each provider for a value
 * and hands all five to newInstance, which calls the interactor constructor. Nothing is cached
 * here, so each get() call yields a new interactor.
 */
package com.taltelin.mobile.purchasehistory.network.alayer;

import com.taltelin.mobile.purchasehistory.network.OrderSummaryMapper;
import com.taltelin.mobile.purchasehistory.network.PurchaseHistoryNetworkAnalytics;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope entry is empty, so no scope is recorded for this binding. The qualifier entry carries
 * the IoDispatcher name for the graph to match against.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class PurchaseHistoryALayerInteractor_Factory implements Factory<PurchaseHistoryALayerInteractor> {
  private final Provider<PurchaseHistoryALayerApi> apiProvider;

  private final Provider<PurchaseHistoryNetworkAnalytics> analyticsProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<OrderSummaryMapper> mapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Providers are kept unresolved, so building this factory resolves nothing. A null provider is
   * not rejected here; it fails with a NullPointerException only when get() dereferences it.
   */
  public PurchaseHistoryALayerInteractor_Factory(
      Provider<PurchaseHistoryALayerApi> apiProvider,
      Provider<PurchaseHistoryNetworkAnalytics> analyticsProvider,
      Provider<Telemeter> telemeterProvider, Provider<OrderSummaryMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
    this.telemeterProvider = telemeterProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PurchaseHistoryALayerInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in declared order, api
    // first and dispatcher last, once per get() call.
    return newInstance(apiProvider.get(), analyticsProvider.get(), telemeterProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static PurchaseHistoryALayerInteractor_Factory create(
      Provider<PurchaseHistoryALayerApi> apiProvider,
      Provider<PurchaseHistoryNetworkAnalytics> analyticsProvider,
      Provider<Telemeter> telemeterProvider, Provider<OrderSummaryMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PurchaseHistoryALayerInteractor_Factory(apiProvider, analyticsProvider, telemeterProvider, mapperProvider, dispatcherProvider);
  }

  public static PurchaseHistoryALayerInteractor newInstance(PurchaseHistoryALayerApi api,
      PurchaseHistoryNetworkAnalytics analytics, Telemeter telemeter, OrderSummaryMapper mapper,
      CoroutineDispatcher dispatcher) {
    return new PurchaseHistoryALayerInteractor(api, analytics, telemeter, mapper, dispatcher);
  }
}
