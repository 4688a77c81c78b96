/*
 * Creates PrescriptionHistoryService objects from a PrescriptionHistoryApi supplied by a provider.
 * create() builds the factory around the provider. Each later get() resolves that provider and
 * delegates to newInstance, which constructs a new service.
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
public final class PrescriptionHistoryService_Factory implements Factory<PrescriptionHistoryService> {
  private final Provider<PrescriptionHistoryApi> apiProvider;

  public PrescriptionHistoryService_Factory(Provider<PrescriptionHistoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PrescriptionHistoryService get() {
    return newInstance(apiProvider.get());
  }

  public static PrescriptionHistoryService_Factory create(
      Provider<PrescriptionHistoryApi> apiProvider) {
    return new PrescriptionHistoryService_Factory(apiProvider);
  }

  // Can be used without a factory instance when the api is already in hand, and the provider plays
  // no part.
  public static PrescriptionHistoryService newInstance(PrescriptionHistoryApi api) {
    return new PrescriptionHistoryService(api);
  }
}
