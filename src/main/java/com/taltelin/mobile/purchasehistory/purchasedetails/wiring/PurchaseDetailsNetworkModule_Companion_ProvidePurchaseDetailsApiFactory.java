/*
 * Supplies PurchaseDetailsApi by handing the Retrofit from its provider to
 * PurchaseDetailsNetworkModule.Companion.providePurchaseDetailsApi and refusing a null result. The
 * function is reached through the Companion object, so no module instance is needed.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring;

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.api.PurchaseDetailsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseDetailsNetworkModule_Companion_ProvidePurchaseDetailsApiFactory implements Factory<PurchaseDetailsApi> {
  // Unlike the receipts API factory in this package, this binding's QualifierMetadata lists no
  // qualifier.
  private final Provider<Retrofit> retrofitProvider;

  public PurchaseDetailsNetworkModule_Companion_ProvidePurchaseDetailsApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PurchaseDetailsApi get() {
    // Retrofit is fetched and the module function called on every get(), so any reuse of the API
    // object depends on the calling component's scope.
    return providePurchaseDetailsApi(retrofitProvider.get());
  }

  public static PurchaseDetailsNetworkModule_Companion_ProvidePurchaseDetailsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PurchaseDetailsNetworkModule_Companion_ProvidePurchaseDetailsApiFactory(retrofitProvider);
  }

  // Throws NullPointerException if the module function returns null.
  public static PurchaseDetailsApi providePurchaseDetailsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PurchaseDetailsNetworkModule.Companion.providePurchaseDetailsApi(retrofit));
  }
}
