/*
 * Assembles a PurchaseDetailsInteractor from eight dependencies: two APIs, two mappers, a
 * Telemeter, a StoreServiceManager, a ConfigurationManager and a CoroutineDispatcher. The
 * constructor and create() only store providers. get() resolves all eight in one pass and hands
 * them to newInstance(), which passes them to the interactor's constructor in the same order. The
 * two mapper providers can be PurchaseDetailsMapper_Factory and EReceiptMapper_Factory instances,
 * since Dagger's Factory extends Provider.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.api.PurchaseDetailsALayerApi;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.api.PurchaseDetailsApi;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.mapper.EReceiptMapper;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.mapper.PurchaseDetailsMapper;
import com.taltelin.mobile.store.service.StoreServiceManager;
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
    "rawtypes"
})
public final class PurchaseDetailsInteractor_Factory implements Factory<PurchaseDetailsInteractor> {
  private final Provider<PurchaseDetailsApi> apiProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<PurchaseDetailsMapper> mapperProvider;

  private final Provider<StoreServiceManager> storeServiceManagerProvider;

  private final Provider<EReceiptMapper> eReceiptMapperProvider;

  private final Provider<PurchaseDetailsALayerApi> aLayerApiProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  // Resolved on each get() call like the other providers, so the interactor receives whatever
  // dispatcher the binding yields at that moment.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PurchaseDetailsInteractor_Factory(Provider<PurchaseDetailsApi> apiProvider,
      Provider<Telemeter> telemeterProvider, Provider<PurchaseDetailsMapper> mapperProvider,
      Provider<StoreServiceManager> storeServiceManagerProvider,
      Provider<EReceiptMapper> eReceiptMapperProvider,
      Provider<PurchaseDetailsALayerApi> aLayerApiProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.telemeterProvider = telemeterProvider;
    this.mapperProvider = mapperProvider;
    this.storeServiceManagerProvider = storeServiceManagerProvider;
    this.eReceiptMapperProvider = eReceiptMapperProvider;
    this.aLayerApiProvider = aLayerApiProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PurchaseDetailsInteractor get() {
    // Java evaluates these provider calls left to right in constructor-parameter order. If any
    // provider throws, no interactor is built and the providers after it are not called.
    return newInstance(apiProvider.get(), telemeterProvider.get(), mapperProvider.get(), storeServiceManagerProvider.get(), eReceiptMapperProvider.get(), aLayerApiProvider.get(), configurationManagerProvider.get(), dispatcherProvider.get());
  }

  // Equivalent to the constructor and keeps the same parameter order, so call sites must pass the
  // providers in the same positions as the fields.
  public static PurchaseDetailsInteractor_Factory create(Provider<PurchaseDetailsApi> apiProvider,
      Provider<Telemeter> telemeterProvider, Provider<PurchaseDetailsMapper> mapperProvider,
      Provider<StoreServiceManager> storeServiceManagerProvider,
      Provider<EReceiptMapper> eReceiptMapperProvider,
      Provider<PurchaseDetailsALayerApi> aLayerApiProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PurchaseDetailsInteractor_Factory(apiProvider, telemeterProvider, mapperProvider, storeServiceManagerProvider, eReceiptMapperProvider, aLayerApiProvider, configurationManagerProvider, dispatcherProvider);
  }

  // Public and static, so code that already holds all eight objects can build an interactor
  // without wrapping each one in a Provider.
  public static PurchaseDetailsInteractor newInstance(PurchaseDetailsApi api, Telemeter telemeter,
      PurchaseDetailsMapper mapper, StoreServiceManager storeServiceManager,
      EReceiptMapper eReceiptMapper, PurchaseDetailsALayerApi aLayerApi,
      ConfigurationManager configurationManager, CoroutineDispatcher dispatcher) {
    return new PurchaseDetailsInteractor(api, telemeter, mapper, storeServiceManager, eReceiptMapper, aLayerApi, configurationManager, dispatcher);
  }
}
