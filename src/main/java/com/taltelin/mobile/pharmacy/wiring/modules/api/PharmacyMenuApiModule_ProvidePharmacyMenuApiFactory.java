/*
 * Produces a PharmacyMenuApi by giving a Retrofit from the graph to
 * PharmacyMenuApiModule.providePharmacyMenuApi. create stores the module together with a Retrofit
 * Provider. Each get queries that Provider again and calls the module method again, so nothing is
 * cached at this level.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.menu.service.PharmacyMenuApi;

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
public final class PharmacyMenuApiModule_ProvidePharmacyMenuApiFactory implements Factory<PharmacyMenuApi> {
  private final PharmacyMenuApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PharmacyMenuApiModule_ProvidePharmacyMenuApiFactory(PharmacyMenuApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PharmacyMenuApi get() {
    return providePharmacyMenuApi(module, retrofitProvider.get());
  }

  public static PharmacyMenuApiModule_ProvidePharmacyMenuApiFactory create(
      PharmacyMenuApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PharmacyMenuApiModule_ProvidePharmacyMenuApiFactory(module, retrofitProvider);
  }

  public static PharmacyMenuApi providePharmacyMenuApi(PharmacyMenuApiModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, so
    // injection of PharmacyMenuApi fails immediately.
    return Preconditions.checkNotNullFromProvides(module.providePharmacyMenuApi(retrofit));
  }
}
