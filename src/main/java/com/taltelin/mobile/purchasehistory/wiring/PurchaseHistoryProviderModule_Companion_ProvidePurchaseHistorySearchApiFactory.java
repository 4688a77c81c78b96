/*
 * Builds PurchaseHistoryALayerApi from a Retrofit instance through the companion provider of
 * PurchaseHistoryProviderModule. The Retrofit input is resolved from its provider on each get call
 * and handed to the module, and a null result is rejected before it reaches the graph.
 */
package com.taltelin.mobile.purchasehistory.wiring;

import com.taltelin.mobile.purchasehistory.network.alayer.PurchaseHistoryALayerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The qualifier metadata records that the Retrofit input is the one bound under the MoshiRetrofit
 * qualifier, not the default binding used by the MyPurchasesApi factory.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.http.dagger.MoshiRetrofit")
@DaggerGenerated
public final class PurchaseHistoryProviderModule_Companion_ProvidePurchaseHistorySearchApiFactory implements Factory<PurchaseHistoryALayerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PurchaseHistoryProviderModule_Companion_ProvidePurchaseHistorySearchApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PurchaseHistoryALayerApi get() {
    // Each call re-resolves the qualified Retrofit provider, so no API instance is kept between
    // calls.
    return providePurchaseHistorySearchApi(retrofitProvider.get());
  }

  public static PurchaseHistoryProviderModule_Companion_ProvidePurchaseHistorySearchApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PurchaseHistoryProviderModule_Companion_ProvidePurchaseHistorySearchApiFactory(retrofitProvider);
  }

  /**
   * Static path the component uses when it already holds a Retrofit value;
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static PurchaseHistoryALayerApi providePurchaseHistorySearchApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PurchaseHistoryProviderModule.Companion.providePurchaseHistorySearchApi(retrofit));
  }
}
