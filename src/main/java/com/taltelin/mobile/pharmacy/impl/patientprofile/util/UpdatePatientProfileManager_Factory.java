/*
 * Dagger factory that wraps an UpdatePatientProfileService in a new UpdatePatientProfileManager,
 * the object UpdatePatientProfileHelper is built with. get() reads the service from its provider
 * each time, so every call yields a distinct manager.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.util;

import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdatePatientProfileManager_Factory implements Factory<UpdatePatientProfileManager> {
  private final Provider<UpdatePatientProfileService> serviceProvider;

  public UpdatePatientProfileManager_Factory(
      Provider<UpdatePatientProfileService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UpdatePatientProfileManager get() {
    // The service is fetched per call and never kept, so the factory itself holds no service
    // instance.
    return newInstance(serviceProvider.get());
  }

  public static UpdatePatientProfileManager_Factory create(
      Provider<UpdatePatientProfileService> serviceProvider) {
    return new UpdatePatientProfileManager_Factory(serviceProvider);
  }

  /**
   * Builds the manager from a service already in hand, without the provider. get() delegates here,
   * so both paths construct it identically.
   */
  public static UpdatePatientProfileManager newInstance(UpdatePatientProfileService service) {
    return new UpdatePatientProfileManager(service);
  }
}
