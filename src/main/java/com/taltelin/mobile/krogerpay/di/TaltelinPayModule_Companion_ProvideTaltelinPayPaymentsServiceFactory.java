/*
 * Provides the payments service interface to the graph by passing the Retrofit qualified as
 * PaymentRetrofit to the module companion's provider method. get() asks the provider for that
 * Retrofit on every call and delegates to the static method, which rejects a null service. The
 * factory carries no scope, so each get() calls the module again unless a caller caches the
 * result.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.krogerpay.service.TaltelinPayPaymentsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.http.PaymentRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaltelinPayModule_Companion_ProvideTaltelinPayPaymentsServiceFactory implements Factory<TaltelinPayPaymentsService> {
  // Kept as a Provider rather than a Retrofit, so the Retrofit is only obtained when get() runs
  // and not when the factory is built.
  private final Provider<Retrofit> paymentRetrofitProvider;

  public TaltelinPayModule_Companion_ProvideTaltelinPayPaymentsServiceFactory(
      Provider<Retrofit> paymentRetrofitProvider) {
    this.paymentRetrofitProvider = paymentRetrofitProvider;
  }

  @Override
  public TaltelinPayPaymentsService get() {
    return provideTaltelinPayPaymentsService(paymentRetrofitProvider.get());
  }

  public static TaltelinPayModule_Companion_ProvideTaltelinPayPaymentsServiceFactory create(
      Provider<Retrofit> paymentRetrofitProvider) {
    return new TaltelinPayModule_Companion_ProvideTaltelinPayPaymentsServiceFactory(paymentRetrofitProvider);
  }

  public static TaltelinPayPaymentsService provideTaltelinPayPaymentsService(
      Retrofit paymentRetrofit) {
    return Preconditions.checkNotNullFromProvides(TaltelinPayModule.Companion.provideTaltelinPayPaymentsService(paymentRetrofit));
  }
}
