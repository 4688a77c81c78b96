/*
 * Provides CheckoutPaymentApi from a held CheckoutApiModule and a Retrofit provider, through
 * providePaymentCheckoutApi$service_release. The @QualifierMetadata value records that the
 * Retrofit dependency carries the PaymentRetrofit qualifier. That means the provider wired in here
 * is the qualified Retrofit and not the plain one.
 */
package com.taltelin.mobile.checkout.service.wiring;

import com.taltelin.mobile.checkout.service.CheckoutPaymentApi;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckoutApiModule_ProvidePaymentCheckoutApi$service_releaseFactory implements Factory<CheckoutPaymentApi> {
  private final CheckoutApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CheckoutApiModule_ProvidePaymentCheckoutApi$service_releaseFactory(
      CheckoutApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutPaymentApi get() {
    // Fetches the qualified Retrofit on each call and delegates to the static helper.
    return providePaymentCheckoutApi$service_release(module, retrofitProvider.get());
  }

  public static CheckoutApiModule_ProvidePaymentCheckoutApi$service_releaseFactory create(
      CheckoutApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CheckoutApiModule_ProvidePaymentCheckoutApi$service_releaseFactory(module, retrofitProvider);
  }

  public static CheckoutPaymentApi providePaymentCheckoutApi$service_release(
      CheckoutApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentCheckoutApi$service_release(retrofit));
  }
}
