/*
 * Builds PharmacyLoginService objects for Dagger by taking a PharmacyLoginApi and an
 * UpdatePatientProfileApi from two providers and passing them to the service constructor. The
 * create-then-get path resolves the providers each time get runs, while newInstance takes
 * dependencies that are already built; both paths end in the same constructor call.
 */
package com.taltelin.mobile.pharmacy.impl.login.service;

import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyLoginService_Factory implements Factory<PharmacyLoginService> {
  private final Provider<PharmacyLoginApi> loginApiProvider;

  private final Provider<UpdatePatientProfileApi> profileApiProvider;

  public PharmacyLoginService_Factory(Provider<PharmacyLoginApi> loginApiProvider,
      Provider<UpdatePatientProfileApi> profileApiProvider) {
    this.loginApiProvider = loginApiProvider;
    this.profileApiProvider = profileApiProvider;
  }

  @Override
  public PharmacyLoginService get() {
    // Each call asks both providers again, so whether the service or its APIs are shared depends
    // on how the providers are scoped, not on this factory.
    return newInstance(loginApiProvider.get(), profileApiProvider.get());
  }

  public static PharmacyLoginService_Factory create(Provider<PharmacyLoginApi> loginApiProvider,
      Provider<UpdatePatientProfileApi> profileApiProvider) {
    return new PharmacyLoginService_Factory(loginApiProvider, profileApiProvider);
  }

  public static PharmacyLoginService newInstance(PharmacyLoginApi loginApi,
      UpdatePatientProfileApi profileApi) {
    return new PharmacyLoginService(loginApi, profileApi);
  }
}
