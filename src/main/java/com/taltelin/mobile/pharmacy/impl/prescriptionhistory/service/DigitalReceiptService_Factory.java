/*
 * Creates DigitalReceiptService objects from a DigitalReceiptsApi supplied by a provider. get()
 * resolves the provider each time and delegates to newInstance, which calls the service
 * constructor, so no instance is kept between calls.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DigitalReceiptService_Factory implements Factory<DigitalReceiptService> {
  private final Provider<DigitalReceiptsApi> apiProvider;

  public DigitalReceiptService_Factory(Provider<DigitalReceiptsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DigitalReceiptService get() {
    return newInstance(apiProvider.get());
  }

  // Only stores the provider, and nothing is resolved until get() runs.
  public static DigitalReceiptService_Factory create(Provider<DigitalReceiptsApi> apiProvider) {
    return new DigitalReceiptService_Factory(apiProvider);
  }

  public static DigitalReceiptService newInstance(DigitalReceiptsApi api) {
    return new DigitalReceiptService(api);
  }
}
