/*
 * Produces a PharmacyLoginApi by calling PharmacyLoginApiModule.providePharmacyLoginApi with a
 * Retrofit resolved from the graph. The module and the Retrofit Provider are captured by create.
 * Every get resolves Retrofit and calls the module again, and this factory caches nothing.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.login.service.PharmacyLoginApi;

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
public final class PharmacyLoginApiModule_ProvidePharmacyLoginApiFactory implements Factory<PharmacyLoginApi> {
  private final PharmacyLoginApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PharmacyLoginApiModule_ProvidePharmacyLoginApiFactory(PharmacyLoginApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PharmacyLoginApi get() {
    return providePharmacyLoginApi(module, retrofitProvider.get());
  }

  public static PharmacyLoginApiModule_ProvidePharmacyLoginApiFactory create(
      PharmacyLoginApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PharmacyLoginApiModule_ProvidePharmacyLoginApiFactory(module, retrofitProvider);
  }

  public static PharmacyLoginApi providePharmacyLoginApi(PharmacyLoginApiModule module,
      Retrofit retrofit) {
    // A null from the module method is rejected with NullPointerException, so dependents never
    // receive a null PharmacyLoginApi.
    return Preconditions.checkNotNullFromProvides(module.providePharmacyLoginApi(retrofit));
  }
}
