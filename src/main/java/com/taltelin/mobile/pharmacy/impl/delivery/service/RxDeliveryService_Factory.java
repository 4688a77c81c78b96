/*
 * Builds RxDeliveryService objects for the Dagger graph: get() asks the stored provider for an
 * RxDeliveryApi on each call and passes it to newInstance, so each get() returns a new service.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxDeliveryService_Factory implements Factory<RxDeliveryService> {
  private final Provider<RxDeliveryApi> apiProvider;

  public RxDeliveryService_Factory(Provider<RxDeliveryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RxDeliveryService get() {
    return newInstance(apiProvider.get());
  }

  public static RxDeliveryService_Factory create(Provider<RxDeliveryApi> apiProvider) {
    return new RxDeliveryService_Factory(apiProvider);
  }

  /**
   * Static so a caller that already holds an api can build the service without a provider.
   */
  public static RxDeliveryService newInstance(RxDeliveryApi api) {
    return new RxDeliveryService(api);
  }
}
