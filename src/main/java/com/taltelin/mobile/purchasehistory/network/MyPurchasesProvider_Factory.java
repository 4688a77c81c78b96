/*
 * Builds MyPurchasesProvider from ten dependencies, each held as a Provider. get resolves all ten
 * in constructor order and passes them to newInstance, which calls the constructor, so each get
 * returns a new object and this class caches nothing. The qualifier metadata names IoDispatcher,
 * so the CoroutineDispatcher comes from the binding marked with that qualifier, not from any plain
 * CoroutineDispatcher binding. create and newInstance are the static entry points: create wraps
 * providers, and newInstance takes values that are already resolved.
 */
package com.taltelin.mobile.purchasehistory.network;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.purchasehistory.PurchaseHistoryProvider;
import com.taltelin.mobile.purchasehistory.network.alayer.PurchaseHistoryALayerInteractor;
import com.taltelin.mobile.purchasehistory.network.msl.PurchaseHistoryInteractor;
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderDataMapper;
import com.taltelin.mobile.purchasehistory.provider.PurchaseHistoryPreferencesManager;
import com.taltelin.mobile.purchasehistory.purchasedetails.PurchaseDetailsProvider;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MyPurchasesProvider_Factory implements Factory<MyPurchasesProvider> {
  // The two interactor providers have different types, and the constructor receives both side by
  // side.
  private final Provider<PurchaseHistoryInteractor> interactorProvider;

  private final Provider<PurchaseHistoryALayerInteractor> aLayerInteractorProvider;

  // Despite the name, this field holds a Provider; its get yields the PurchaseHistoryProvider
  // dependency.
  private final Provider<PurchaseHistoryProvider> purchaseHistoryProvider;

  private final Provider<PurchaseDetailsProvider> detailsProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<PendingOrderDataMapper> pendingOrderDataMapperProvider;

  // Supplied by OrderViewDataMapper_Factory-style bindings; each get here asks for the mapper
  // again, so sharing depends on its binding.
  private final Provider<OrderViewDataMapper> orderViewDataMapperProvider;

  private final Provider<PurchaseHistoryPreferencesManager> purchaseHistoryPreferencesManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  // Filled from the IoDispatcher-qualified binding, as the class's qualifier metadata records.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MyPurchasesProvider_Factory(Provider<PurchaseHistoryInteractor> interactorProvider,
      Provider<PurchaseHistoryALayerInteractor> aLayerInteractorProvider,
      Provider<PurchaseHistoryProvider> purchaseHistoryProvider,
      Provider<PurchaseDetailsProvider> detailsProvider, Provider<Telemeter> telemeterProvider,
      Provider<PendingOrderDataMapper> pendingOrderDataMapperProvider,
      Provider<OrderViewDataMapper> orderViewDataMapperProvider,
      Provider<PurchaseHistoryPreferencesManager> purchaseHistoryPreferencesManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.interactorProvider = interactorProvider;
    this.aLayerInteractorProvider = aLayerInteractorProvider;
    this.purchaseHistoryProvider = purchaseHistoryProvider;
    this.detailsProvider = detailsProvider;
    this.telemeterProvider = telemeterProvider;
    this.pendingOrderDataMapperProvider = pendingOrderDataMapperProvider;
    this.orderViewDataMapperProvider = orderViewDataMapperProvider;
    this.purchaseHistoryPreferencesManagerProvider = purchaseHistoryPreferencesManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MyPurchasesProvider get() {
    // The arguments are evaluated left to right, so providers are asked in this order, and any
    // side effects of building a dependency follow it. All ten parameter types differ, so a
    // misordered argument fails to compile.
    return newInstance(interactorProvider.get(), aLayerInteractorProvider.get(), purchaseHistoryProvider.get(), detailsProvider.get(), telemeterProvider.get(), pendingOrderDataMapperProvider.get(), orderViewDataMapperProvider.get(), purchaseHistoryPreferencesManagerProvider.get(), configurationManagerProvider.get(), dispatcherProvider.get());
  }

  // Only stores the providers and resolves nothing yet; resolution happens on each later get call.
  public static MyPurchasesProvider_Factory create(
      Provider<PurchaseHistoryInteractor> interactorProvider,
      Provider<PurchaseHistoryALayerInteractor> aLayerInteractorProvider,
      Provider<PurchaseHistoryProvider> purchaseHistoryProvider,
      Provider<PurchaseDetailsProvider> detailsProvider, Provider<Telemeter> telemeterProvider,
      Provider<PendingOrderDataMapper> pendingOrderDataMapperProvider,
      Provider<OrderViewDataMapper> orderViewDataMapperProvider,
      Provider<PurchaseHistoryPreferencesManager> purchaseHistoryPreferencesManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MyPurchasesProvider_Factory(interactorProvider, aLayerInteractorProvider, purchaseHistoryProvider, detailsProvider, telemeterProvider, pendingOrderDataMapperProvider, orderViewDataMapperProvider, purchaseHistoryPreferencesManagerProvider, configurationManagerProvider, dispatcherProvider);
  }

  // Builds the provider from values the caller already holds, skipping every Provider lookup.
  public static MyPurchasesProvider newInstance(PurchaseHistoryInteractor interactor,
      PurchaseHistoryALayerInteractor aLayerInteractor,
      PurchaseHistoryProvider purchaseHistoryProvider, PurchaseDetailsProvider detailsProvider,
      Telemeter telemeter, PendingOrderDataMapper pendingOrderDataMapper,
      OrderViewDataMapper orderViewDataMapper,
      PurchaseHistoryPreferencesManager purchaseHistoryPreferencesManager,
      ConfigurationManager configurationManager, CoroutineDispatcher dispatcher) {
    return new MyPurchasesProvider(interactor, aLayerInteractor, purchaseHistoryProvider, detailsProvider, telemeter, pendingOrderDataMapper, orderViewDataMapper, purchaseHistoryPreferencesManager, configurationManager, dispatcher);
  }
}
