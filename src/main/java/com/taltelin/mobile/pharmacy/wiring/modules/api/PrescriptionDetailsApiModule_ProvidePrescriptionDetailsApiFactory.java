/*
 * Supplies a PrescriptionDetailsApi to Dagger's object graph by delegating to
 * PrescriptionDetailsApiModule. The factory holds the module and a Retrofit provider. get() pulls
 * a Retrofit from the provider and hands both to the static provide method, which calls the module
 * and rejects a null result. Nothing is cached here, so each get() repeats that path.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.PrescriptionDetailsApi;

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
public final class PrescriptionDetailsApiModule_ProvidePrescriptionDetailsApiFactory implements Factory<PrescriptionDetailsApi> {
  private final PrescriptionDetailsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PrescriptionDetailsApiModule_ProvidePrescriptionDetailsApiFactory(
      PrescriptionDetailsApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrescriptionDetailsApi get() {
    // The Retrofit instance is requested only at this point, so none is obtained until an API is
    // first asked for.
    return providePrescriptionDetailsApi(module, retrofitProvider.get());
  }

  public static PrescriptionDetailsApiModule_ProvidePrescriptionDetailsApiFactory create(
      PrescriptionDetailsApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PrescriptionDetailsApiModule_ProvidePrescriptionDetailsApiFactory(module, retrofitProvider);
  }

  public static PrescriptionDetailsApi providePrescriptionDetailsApi(
      PrescriptionDetailsApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePrescriptionDetailsApi(retrofit));
  }
}
