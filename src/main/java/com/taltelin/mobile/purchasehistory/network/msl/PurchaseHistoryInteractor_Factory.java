/*
 * Builds PurchaseHistoryInteractor objects for dependency injection from five providers:
 * MyPurchasesApi, network analytics, a Telemeter, an OrderSummaryMapper and a CoroutineDispatcher.
 * Nothing is resolved when the factory is built. Each get() call pulls one value from every
 * provider and passes them through newInstance to the interactor constructor. No result is kept,
 * so each get() makes a new interactor.
 */
package com.taltelin.mobile.purchasehistory.network.msl;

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
 * No scope is recorded, and the IoDispatcher qualifier name is listed for the graph to match one
 * of these dependencies against.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class PurchaseHistoryInteractor_Factory implements Factory<PurchaseHistoryInteractor> {
  private final Provider<MyPurchasesApi> apiProvider;

  private final Provider<PurchaseHistoryNetworkAnalytics> analyticsProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<OrderSummaryMapper> mapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PurchaseHistoryInteractor_Factory(Provider<MyPurchasesApi> apiProvider,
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
  public PurchaseHistoryInteractor get() {
    // Each call resolves all five providers afresh, left to right. Whatever they return, including
    // null, is passed on unchecked.
    return newInstance(apiProvider.get(), analyticsProvider.get(), telemeterProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  /**
   * Takes providers for deferred resolution. Callers that already hold concrete values can call
   * newInstance directly and skip the providers.
   */
  public static PurchaseHistoryInteractor_Factory create(Provider<MyPurchasesApi> apiProvider,
      Provider<PurchaseHistoryNetworkAnalytics> analyticsProvider,
      Provider<Telemeter> telemeterProvider, Provider<OrderSummaryMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PurchaseHistoryInteractor_Factory(apiProvider, analyticsProvider, telemeterProvider, mapperProvider, dispatcherProvider);
  }

  public static PurchaseHistoryInteractor newInstance(MyPurchasesApi api,
      PurchaseHistoryNetworkAnalytics analytics, Telemeter telemeter, OrderSummaryMapper mapper,
      CoroutineDispatcher dispatcher) {
    return new PurchaseHistoryInteractor(api, analytics, telemeter, mapper, dispatcher);
  }
}
