/*
 * Produces an AutoRefillApi by passing the Retrofit instance from the graph to
 * AutoRefillApiModule.provideAutoRefillApi. create stores the module and a Retrofit Provider.
 * Every get fetches Retrofit from that Provider and calls the module afresh, and this class caches
 * nothing between calls.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.autorefill.service.AutoRefillApi;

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
public final class AutoRefillApiModule_ProvideAutoRefillApiFactory implements Factory<AutoRefillApi> {
  private final AutoRefillApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AutoRefillApiModule_ProvideAutoRefillApiFactory(AutoRefillApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AutoRefillApi get() {
    return provideAutoRefillApi(module, retrofitProvider.get());
  }

  public static AutoRefillApiModule_ProvideAutoRefillApiFactory create(AutoRefillApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AutoRefillApiModule_ProvideAutoRefillApiFactory(module, retrofitProvider);
  }

  public static AutoRefillApi provideAutoRefillApi(AutoRefillApiModule module, Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException here, so no consumer is ever
    // injected with a null AutoRefillApi.
    return Preconditions.checkNotNullFromProvides(module.provideAutoRefillApi(retrofit));
  }
}
