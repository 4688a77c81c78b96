/*
 * Creates RxDeliveryManager from a PharmacyUtil, a CoroutineDispatcher and a RxDeliveryService,
 * each drawn from its own provider. get resolves them in that order and passes them to
 * newInstance, which calls the constructor; create only wraps the providers. The dispatcher is the
 * binding marked with the IoDispatcher qualifier named in this class's metadata.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.delivery.service.RxDeliveryService;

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
public final class RxDeliveryManager_Factory implements Factory<RxDeliveryManager> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  // Holds the provider for the IoDispatcher-qualified dispatcher. The qualifier decides which
  // CoroutineDispatcher binding is resolved here.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RxDeliveryService> serviceProvider;

  public RxDeliveryManager_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RxDeliveryService> serviceProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RxDeliveryManager get() {
    return newInstance(pharmacyUtilProvider.get(), dispatcherProvider.get(), serviceProvider.get());
  }

  public static RxDeliveryManager_Factory create(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RxDeliveryService> serviceProvider) {
    return new RxDeliveryManager_Factory(pharmacyUtilProvider, dispatcherProvider, serviceProvider);
  }

  // Callers that bypass the providers must pass the intended dispatcher themselves, because
  // nothing here checks which dispatcher arrives.
  public static RxDeliveryManager newInstance(PharmacyUtil pharmacyUtil,
      CoroutineDispatcher dispatcher, RxDeliveryService service) {
    return new RxDeliveryManager(pharmacyUtil, dispatcher, service);
  }
}
