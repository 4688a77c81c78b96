/*
 * Supplies PrescriptionDetailsService objects to Dagger. The factory holds a provider of
 * PrescriptionDetailsApi, and each get asks that provider for an API and passes it to the service
 * constructor, so every call returns a new service.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrescriptionDetailsService_Factory implements Factory<PrescriptionDetailsService> {
  private final Provider<PrescriptionDetailsApi> apiProvider;

  public PrescriptionDetailsService_Factory(Provider<PrescriptionDetailsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PrescriptionDetailsService get() {
    // The provider is read on every call rather than once at construction, so whether services
    // share one API depends on how that provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static PrescriptionDetailsService_Factory create(
      Provider<PrescriptionDetailsApi> apiProvider) {
    return new PrescriptionDetailsService_Factory(apiProvider);
  }

  public static PrescriptionDetailsService newInstance(PrescriptionDetailsApi api) {
    return new PrescriptionDetailsService(api);
  }
}
