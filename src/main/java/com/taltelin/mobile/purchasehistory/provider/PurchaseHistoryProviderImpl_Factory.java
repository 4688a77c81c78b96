/*
 * Assembles PurchaseHistoryProviderImpl from eight collaborators: the purchase-history interactor,
 * the order-ahead provider, the purchase-details provider, telemetry, two data mappers, the
 * preferences manager and a coroutine dispatcher. The constructor only stores one Provider per
 * dependency, and nothing is resolved until get(). get() pulls each value once and forwards them
 * to newInstance in constructor order. create() is a static equivalent of the constructor, and
 * newInstance lets callers that already hold resolved objects skip the providers.
 */
package com.taltelin.mobile.purchasehistory.provider;

import com.taltelin.mobile.purchasehistory.network.OrderViewDataMapper;
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor;
import com.taltelin.mobile.purchasehistory.orderahead.network.OrderAheadProvider;
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderDataMapper;
import com.taltelin.mobile.purchasehistory.purchasedetails.PurchaseDetailsProvider;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that one of the injected dependencies is requested under the
 * IoDispatcher qualifier. That binding must therefore exist under that qualifier for the graph to
 * resolve.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class PurchaseHistoryProviderImpl_Factory implements Factory<PurchaseHistoryProviderImpl> {
  private final Provider<PurchaseHistoryInteractor> interactorProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, but it still holds a
   * Provider<OrderAheadProvider>. The newInstance parameter with the same name is the resolved
   * OrderAheadProvider itself.
   */
  private final Provider<OrderAheadProvider> orderAheadProvider;

  private final Provider<PurchaseDetailsProvider> detailsProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<PendingOrderDataMapper> pendingOrderDataMapperProvider;

  private final Provider<OrderViewDataMapper> orderViewDataMapperProvider;

  private final Provider<PurchaseHistoryPreferencesManager> purchaseHistoryPreferencesManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PurchaseHistoryProviderImpl_Factory(Provider<PurchaseHistoryInteractor> interactorProvider,
      Provider<OrderAheadProvider> orderAheadProvider,
      Provider<PurchaseDetailsProvider> detailsProvider, Provider<Telemeter> telemeterProvider,
      Provider<PendingOrderDataMapper> pendingOrderDataMapperProvider,
      Provider<OrderViewDataMapper> orderViewDataMapperProvider,
      Provider<PurchaseHistoryPreferencesManager> purchaseHistoryPreferencesManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.interactorProvider = interactorProvider;
    this.orderAheadProvider = orderAheadProvider;
    this.detailsProvider = detailsProvider;
    this.telemeterProvider = telemeterProvider;
    this.pendingOrderDataMapperProvider = pendingOrderDataMapperProvider;
    this.orderViewDataMapperProvider = orderViewDataMapperProvider;
    this.purchaseHistoryPreferencesManagerProvider = purchaseHistoryPreferencesManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PurchaseHistoryProviderImpl get() {
    // Providers are called left to right in the order of the PurchaseHistoryProviderImpl
    // constructor, once each per get(), and a new instance is built on every call. An exception
    // from any provider stops construction before later providers are touched.
    return newInstance(interactorProvider.get(), orderAheadProvider.get(), detailsProvider.get(), telemeterProvider.get(), pendingOrderDataMapperProvider.get(), orderViewDataMapperProvider.get(), purchaseHistoryPreferencesManagerProvider.get(), dispatcherProvider.get());
  }

  public static PurchaseHistoryProviderImpl_Factory create(
      Provider<PurchaseHistoryInteractor> interactorProvider,
      Provider<OrderAheadProvider> orderAheadProvider,
      Provider<PurchaseDetailsProvider> detailsProvider, Provider<Telemeter> telemeterProvider,
      Provider<PendingOrderDataMapper> pendingOrderDataMapperProvider,
      Provider<OrderViewDataMapper> orderViewDataMapperProvider,
      Provider<PurchaseHistoryPreferencesManager> purchaseHistoryPreferencesManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PurchaseHistoryProviderImpl_Factory(interactorProvider, orderAheadProvider, detailsProvider, telemeterProvider, pendingOrderDataMapperProvider, orderViewDataMapperProvider, purchaseHistoryPreferencesManagerProvider, dispatcherProvider);
  }

  public static PurchaseHistoryProviderImpl newInstance(PurchaseHistoryInteractor interactor,
      OrderAheadProvider orderAheadProvider, PurchaseDetailsProvider detailsProvider,
      Telemeter telemeter, PendingOrderDataMapper pendingOrderDataMapper,
      OrderViewDataMapper orderViewDataMapper,
      PurchaseHistoryPreferencesManager purchaseHistoryPreferencesManager,
      CoroutineDispatcher dispatcher) {
    // All eight parameter types are distinct, so a reordering that does not match the
    // PurchaseHistoryProviderImpl constructor fails at compile time rather than silently swapping
    // values.
    return new PurchaseHistoryProviderImpl(interactor, orderAheadProvider, detailsProvider, telemeter, pendingOrderDataMapper, orderViewDataMapper, purchaseHistoryPreferencesManager, dispatcher);
  }
}
