/*
 * Builds PrescriptionHistoryManager objects around a PrescriptionHistoryService. The constructor
 * only stores the service provider, and the service is requested when get runs. newInstance then
 * wraps it in a new manager, which the helper factory takes as its first dependency.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils;

import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.PrescriptionHistoryService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating instances of the {@link PrescriptionHistoryManager} class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrescriptionHistoryManager_Factory implements Factory<PrescriptionHistoryManager> {
  private final Provider<PrescriptionHistoryService> serviceProvider;

  /**
   * Holds the provider unread; construction never touches the service.
   */
  public PrescriptionHistoryManager_Factory(
      Provider<PrescriptionHistoryService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PrescriptionHistoryManager get() {
    // Builds a new manager on every call; whether the service is shared depends only on how its
    // provider is bound.
    return newInstance(serviceProvider.get());
  }

  public static PrescriptionHistoryManager_Factory create(
      Provider<PrescriptionHistoryService> serviceProvider) {
    return new PrescriptionHistoryManager_Factory(serviceProvider);
  }

  /**
   * Direct construction path for a caller that already holds a service, such as a test.
   */
  public static PrescriptionHistoryManager newInstance(PrescriptionHistoryService service) {
    return new PrescriptionHistoryManager(service);
  }
}
