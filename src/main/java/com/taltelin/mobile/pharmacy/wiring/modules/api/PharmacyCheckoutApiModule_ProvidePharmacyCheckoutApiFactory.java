/*
 * Produces a PharmacyCheckoutApi by passing a Retrofit resolved from the graph to
 * PharmacyCheckoutApiModule.providePharmacyCheckoutApi. The graph supplies the module and a
 * Retrofit Provider through create. Each get resolves Retrofit again and calls the module anew, so
 * any reuse of the checkout API object depends on the module or an outer scope.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.checkout.service.PharmacyCheckoutApi;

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
public final class PharmacyCheckoutApiModule_ProvidePharmacyCheckoutApiFactory implements Factory<PharmacyCheckoutApi> {
  private final PharmacyCheckoutApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PharmacyCheckoutApiModule_ProvidePharmacyCheckoutApiFactory(
      PharmacyCheckoutApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PharmacyCheckoutApi get() {
    return providePharmacyCheckoutApi(module, retrofitProvider.get());
  }

  public static PharmacyCheckoutApiModule_ProvidePharmacyCheckoutApiFactory create(
      PharmacyCheckoutApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PharmacyCheckoutApiModule_ProvidePharmacyCheckoutApiFactory(module, retrofitProvider);
  }

  public static PharmacyCheckoutApi providePharmacyCheckoutApi(PharmacyCheckoutApiModule module,
      Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException, so injection fails at once and
    // never hands a null checkout API to a dependent.
    return Preconditions.checkNotNullFromProvides(module.providePharmacyCheckoutApi(retrofit));
  }
}
