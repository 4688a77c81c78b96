/*
 * Provides the PrescriptionHistoryApi binding from PrescriptionHistoryApiModule, the same module
 * that backs the digital receipt factory, through a separate factory class. The stored module and
 * Retrofit provider are combined on every get(), which forwards to the static
 * providePrescriptionHistoryApi. That method calls the module and null-checks the result.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.PrescriptionHistoryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.pharmacy.networking.Pharmacy")
@DaggerGenerated
public final class PrescriptionHistoryApiModule_ProvidePrescriptionHistoryApiFactory implements Factory<PrescriptionHistoryApi> {
  private final PrescriptionHistoryApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PrescriptionHistoryApiModule_ProvidePrescriptionHistoryApiFactory(
      PrescriptionHistoryApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrescriptionHistoryApi get() {
    return providePrescriptionHistoryApi(module, retrofitProvider.get());
  }

  /**
   * create is the static entry point for building the factory. It only stores the arguments and
   * does not touch the provider until get() runs.
   */
  public static PrescriptionHistoryApiModule_ProvidePrescriptionHistoryApiFactory create(
      PrescriptionHistoryApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PrescriptionHistoryApiModule_ProvidePrescriptionHistoryApiFactory(module, retrofitProvider);
  }

  public static PrescriptionHistoryApi providePrescriptionHistoryApi(
      PrescriptionHistoryApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePrescriptionHistoryApi(retrofit));
  }
}
