/*
 * Provides CancelOrderApi by passing the Retrofit from its provider to
 * CancelOrderNetworkModule.INSTANCE.provideCancelOrderApi and rejecting a null result.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring;

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.cancelorder.CancelOrderApi;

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
public final class CancelOrderNetworkModule_ProvideCancelOrderApiFactory implements Factory<CancelOrderApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CancelOrderNetworkModule_ProvideCancelOrderApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CancelOrderApi get() {
    // Each call asks retrofitProvider for a Retrofit and calls the module method again, with no
    // caching in this factory.
    return provideCancelOrderApi(retrofitProvider.get());
  }

  public static CancelOrderNetworkModule_ProvideCancelOrderApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CancelOrderNetworkModule_ProvideCancelOrderApiFactory(retrofitProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
  // null CancelOrderApi never enters the graph. This static form also works for callers that
  // already hold a Retrofit.
  public static CancelOrderApi provideCancelOrderApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CancelOrderNetworkModule.INSTANCE.provideCancelOrderApi(retrofit));
  }
}
