/*
 * Produces a PatientProfileApi by feeding a Retrofit from the graph into
 * PatientProfileApiModule.providePatientProfileApi. create stores the module and a Provider for
 * Retrofit. On each get, the Provider is asked again and the module method is called again, and no
 * result is cached here.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.menu.service.PatientProfileApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.taltelin.mobile.pharmacy.networking.Pharmacy")
@ScopeMetadata
public final class PatientProfileApiModule_ProvidePatientProfileApiFactory implements Factory<PatientProfileApi> {
  private final PatientProfileApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PatientProfileApiModule_ProvidePatientProfileApiFactory(PatientProfileApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PatientProfileApi get() {
    return providePatientProfileApi(module, retrofitProvider.get());
  }

  public static PatientProfileApiModule_ProvidePatientProfileApiFactory create(
      PatientProfileApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PatientProfileApiModule_ProvidePatientProfileApiFactory(module, retrofitProvider);
  }

  public static PatientProfileApi providePatientProfileApi(PatientProfileApiModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException, so PatientProfileApi consumers never get null.
    return Preconditions.checkNotNullFromProvides(module.providePatientProfileApi(retrofit));
  }
}
