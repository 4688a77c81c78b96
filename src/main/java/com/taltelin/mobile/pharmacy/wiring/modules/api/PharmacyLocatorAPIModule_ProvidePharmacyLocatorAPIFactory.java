/*
 * Produces a PharmacyLocatorAPI by handing a Retrofit from the graph to
 * PharmacyLocatorAPIModule.providePharmacyLocatorAPI. The factory keeps the module and a Retrofit
 * Provider passed to create. Every get asks the Provider again and calls the module again, so this
 * class keeps no cached locator API between calls.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.PharmacyLocatorAPI;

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
public final class PharmacyLocatorAPIModule_ProvidePharmacyLocatorAPIFactory implements Factory<PharmacyLocatorAPI> {
  private final PharmacyLocatorAPIModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PharmacyLocatorAPIModule_ProvidePharmacyLocatorAPIFactory(
      PharmacyLocatorAPIModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PharmacyLocatorAPI get() {
    return providePharmacyLocatorAPI(module, retrofitProvider.get());
  }

  public static PharmacyLocatorAPIModule_ProvidePharmacyLocatorAPIFactory create(
      PharmacyLocatorAPIModule module, Provider<Retrofit> retrofitProvider) {
    return new PharmacyLocatorAPIModule_ProvidePharmacyLocatorAPIFactory(module, retrofitProvider);
  }

  public static PharmacyLocatorAPI providePharmacyLocatorAPI(PharmacyLocatorAPIModule module,
      Retrofit retrofit) {
    // The null check makes a null module result fail right here with NullPointerException, instead
    // of surfacing later inside whatever uses the locator API.
    return Preconditions.checkNotNullFromProvides(module.providePharmacyLocatorAPI(retrofit));
  }
}
