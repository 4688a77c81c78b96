/*
 * Provides UpdatePatientProfileApi through UpdatePatientProfileApiModule's provideUpdateAddressApi
 * method. The factory stores the module and a Retrofit provider. get() calls the static
 * provideUpdateAddressApi with the module and a Retrofit taken from the provider at that moment.
 * The static method returns the module's result, throwing a NullPointerException instead of
 * passing on null.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Pharmacy qualifier name is recorded here as metadata for the binding. The class applies no
 * scope, so results are not shared between get() calls.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.pharmacy.networking.Pharmacy")
@DaggerGenerated
public final class UpdatePatientProfileApiModule_ProvideUpdateAddressApiFactory implements Factory<UpdatePatientProfileApi> {
  private final UpdatePatientProfileApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UpdatePatientProfileApiModule_ProvideUpdateAddressApiFactory(
      UpdatePatientProfileApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdatePatientProfileApi get() {
    return provideUpdateAddressApi(module, retrofitProvider.get());
  }

  public static UpdatePatientProfileApiModule_ProvideUpdateAddressApiFactory create(
      UpdatePatientProfileApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UpdatePatientProfileApiModule_ProvideUpdateAddressApiFactory(module, retrofitProvider);
  }

  public static UpdatePatientProfileApi provideUpdateAddressApi(
      UpdatePatientProfileApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateAddressApi(retrofit));
  }
}
