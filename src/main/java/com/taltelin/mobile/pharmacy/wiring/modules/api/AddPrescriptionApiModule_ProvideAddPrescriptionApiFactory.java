/*
 * Produces an AddPrescriptionApi by handing a Retrofit instance to
 * AddPrescriptionApiModule.provideAddPrescriptionApi. The graph gives create the module and a
 * Retrofit Provider. Each get resolves Retrofit again and calls the module again, so any reuse of
 * the API object depends on the module or an outer scope.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.addprescription.service.AddPrescriptionApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Lists the Pharmacy qualifier as applying to this binding.
 */
@DaggerGenerated
@QualifierMetadata("com.taltelin.mobile.pharmacy.networking.Pharmacy")
@ScopeMetadata
public final class AddPrescriptionApiModule_ProvideAddPrescriptionApiFactory implements Factory<AddPrescriptionApi> {
  private final AddPrescriptionApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddPrescriptionApiModule_ProvideAddPrescriptionApiFactory(
      AddPrescriptionApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddPrescriptionApi get() {
    return provideAddPrescriptionApi(module, retrofitProvider.get());
  }

  public static AddPrescriptionApiModule_ProvideAddPrescriptionApiFactory create(
      AddPrescriptionApiModule module, Provider<Retrofit> retrofitProvider) {
    return new AddPrescriptionApiModule_ProvideAddPrescriptionApiFactory(module, retrofitProvider);
  }

  public static AddPrescriptionApi provideAddPrescriptionApi(AddPrescriptionApiModule module,
      Retrofit retrofit) {
    // If the module method returns null, injection fails at once with NullPointerException instead
    // of handing callers a null API.
    return Preconditions.checkNotNullFromProvides(module.provideAddPrescriptionApi(retrofit));
  }
}
