/*
 * Builds AddPrescriptionService objects around an AddPrescriptionApi taken from a provider, with
 * no scope recorded.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.service;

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
public final class AddPrescriptionService_Factory implements Factory<AddPrescriptionService> {
  private final Provider<AddPrescriptionApi> apiProvider;

  public AddPrescriptionService_Factory(Provider<AddPrescriptionApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  // Pulls an api value on each call and passes it to a new service, so what the provider returns
  // decides whether services share one api.
  @Override
  public AddPrescriptionService get() {
    return newInstance(apiProvider.get());
  }

  // Returns a new factory per call because each one holds its own provider.
  public static AddPrescriptionService_Factory create(Provider<AddPrescriptionApi> apiProvider) {
    return new AddPrescriptionService_Factory(apiProvider);
  }

  public static AddPrescriptionService newInstance(AddPrescriptionApi api) {
    return new AddPrescriptionService(api);
  }
}
