/*
 * Produces a GuestRefillAPI from AddGuestRefill's module method
 * GuestRefillApiModule.provideGuestRefillApi, given a Retrofit taken from the graph. The factory
 * holds the module and a Retrofit Provider. Each get re-resolves Retrofit and calls the module
 * again, without caching anything here.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.guestrefill.service.GuestRefillAPI;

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
public final class GuestRefillApiModule_ProvideGuestRefillApiFactory implements Factory<GuestRefillAPI> {
  private final GuestRefillApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GuestRefillApiModule_ProvideGuestRefillApiFactory(GuestRefillApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GuestRefillAPI get() {
    return provideGuestRefillApi(module, retrofitProvider.get());
  }

  public static GuestRefillApiModule_ProvideGuestRefillApiFactory create(
      GuestRefillApiModule module, Provider<Retrofit> retrofitProvider) {
    return new GuestRefillApiModule_ProvideGuestRefillApiFactory(module, retrofitProvider);
  }

  public static GuestRefillAPI provideGuestRefillApi(GuestRefillApiModule module,
      Retrofit retrofit) {
    // The null check throws NullPointerException when the module method returns null, stopping
    // injection rather than passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideGuestRefillApi(retrofit));
  }
}
