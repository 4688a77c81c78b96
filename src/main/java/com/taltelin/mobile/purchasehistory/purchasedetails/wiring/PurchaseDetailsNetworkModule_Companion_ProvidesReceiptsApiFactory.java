/*
 * Supplies PurchaseDetailsALayerApi by passing the Retrofit from its provider to
 * PurchaseDetailsNetworkModule.Companion.providesReceiptsApi, rejecting a null result.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring;

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.api.PurchaseDetailsALayerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The recorded MoshiRetrofit qualifier is part of this binding's key, so the graph matches it only
 * with that qualifier attached and not by bare type alone.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.http.dagger.MoshiRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseDetailsNetworkModule_Companion_ProvidesReceiptsApiFactory implements Factory<PurchaseDetailsALayerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PurchaseDetailsNetworkModule_Companion_ProvidesReceiptsApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PurchaseDetailsALayerApi get() {
    // Each get() fetches Retrofit again and calls the module function, keeping no result between
    // calls.
    return providesReceiptsApi(retrofitProvider.get());
  }

  public static PurchaseDetailsNetworkModule_Companion_ProvidesReceiptsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PurchaseDetailsNetworkModule_Companion_ProvidesReceiptsApiFactory(retrofitProvider);
  }

  // Throws NullPointerException if providesReceiptsApi returns null, so callers never receive a
  // null API. The static form lets the component call it with a Retrofit it already holds.
  public static PurchaseDetailsALayerApi providesReceiptsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PurchaseDetailsNetworkModule.Companion.providesReceiptsApi(retrofit));
  }
}
