/*
 * Produces a PharmacyWalletApi by passing a Retrofit resolved from the graph to
 * PharmacyWalletApiModule.provideWalletApi. The module and a Retrofit Provider are kept from
 * create. Every get re-resolves Retrofit and calls the module again, and this class keeps no
 * instance between calls.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.wallet.service.PharmacyWalletApi;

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
public final class PharmacyWalletApiModule_ProvideWalletApiFactory implements Factory<PharmacyWalletApi> {
  private final PharmacyWalletApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PharmacyWalletApiModule_ProvideWalletApiFactory(PharmacyWalletApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PharmacyWalletApi get() {
    return provideWalletApi(module, retrofitProvider.get());
  }

  public static PharmacyWalletApiModule_ProvideWalletApiFactory create(
      PharmacyWalletApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PharmacyWalletApiModule_ProvideWalletApiFactory(module, retrofitProvider);
  }

  public static PharmacyWalletApi provideWalletApi(PharmacyWalletApiModule module,
      Retrofit retrofit) {
    // If provideWalletApi returns null, this throws NullPointerException at once rather than
    // injecting a null wallet API.
    return Preconditions.checkNotNullFromProvides(module.provideWalletApi(retrofit));
  }
}
