/*
 * Builds UpdatePatientProfileService objects for dependency injection: get asks the stored
 * provider for an UpdatePatientProfileApi and passes it to newInstance, which calls the service
 * constructor.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdatePatientProfileService_Factory implements Factory<UpdatePatientProfileService> {
  /**
   * Called again on every get, so whether several services share one api object depends on how
   * this provider is bound.
   */
  private final Provider<UpdatePatientProfileApi> apiProvider;

  public UpdatePatientProfileService_Factory(Provider<UpdatePatientProfileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdatePatientProfileService get() {
    // This class caches nothing, so each call constructs a new service.
    return newInstance(apiProvider.get());
  }

  public static UpdatePatientProfileService_Factory create(
      Provider<UpdatePatientProfileApi> apiProvider) {
    return new UpdatePatientProfileService_Factory(apiProvider);
  }

  public static UpdatePatientProfileService newInstance(UpdatePatientProfileApi api) {
    return new UpdatePatientProfileService(api);
  }
}
