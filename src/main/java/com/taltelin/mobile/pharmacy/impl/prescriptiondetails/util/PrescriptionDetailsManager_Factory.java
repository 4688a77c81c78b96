/*
 * Supplies PrescriptionDetailsManager instances by resolving a PrescriptionDetailsService provider
 * and passing the service to the manager's constructor. get() goes through newInstance, which
 * always uses new, and the scope metadata is empty, so every get() call returns a separate
 * manager.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.util;

import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.PrescriptionDetailsService;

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
public final class PrescriptionDetailsManager_Factory implements Factory<PrescriptionDetailsManager> {
  private final Provider<PrescriptionDetailsService> serviceProvider;

  public PrescriptionDetailsManager_Factory(
      Provider<PrescriptionDetailsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PrescriptionDetailsManager get() {
    return newInstance(serviceProvider.get());
  }

  public static PrescriptionDetailsManager_Factory create(
      Provider<PrescriptionDetailsService> serviceProvider) {
    return new PrescriptionDetailsManager_Factory(serviceProvider);
  }

  // This static entry skips the provider, for callers that already hold a service.
  public static PrescriptionDetailsManager newInstance(PrescriptionDetailsService service) {
    return new PrescriptionDetailsManager(service);
  }
}
