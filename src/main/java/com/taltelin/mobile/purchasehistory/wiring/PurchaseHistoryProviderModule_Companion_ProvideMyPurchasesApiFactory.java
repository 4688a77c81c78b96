/*
 * Creates the MyPurchasesApi network interface from a Retrofit instance by delegating to the
 * companion provider of PurchaseHistoryProviderModule. Retrofit is fetched from its provider on
 * each get call, so the API object is rebuilt each time unless the graph scopes this factory.
 */
package com.taltelin.mobile.purchasehistory.wiring;

import com.taltelin.mobile.purchasehistory.network.msl.MyPurchasesApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The empty qualifier metadata means the Retrofit input is the unqualified binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseHistoryProviderModule_Companion_ProvideMyPurchasesApiFactory implements Factory<MyPurchasesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PurchaseHistoryProviderModule_Companion_ProvideMyPurchasesApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyPurchasesApi get() {
    // The Retrofit provider is resolved here, inside get, not when the factory is built.
    return provideMyPurchasesApi(retrofitProvider.get());
  }

  public static PurchaseHistoryProviderModule_Companion_ProvideMyPurchasesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PurchaseHistoryProviderModule_Companion_ProvideMyPurchasesApiFactory(retrofitProvider);
  }

  /**
   * A null API from the module is rejected with a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static MyPurchasesApi provideMyPurchasesApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PurchaseHistoryProviderModule.Companion.provideMyPurchasesApi(retrofit));
  }
}
