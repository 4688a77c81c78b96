/*
 * Provides QuotesAndPromisingApi by passing a Retrofit from its provider to
 * provideQuotesAndPromisingApi$service_release on a held CheckoutApiModule. Its empty
 * @QualifierMetadata shows the Retrofit here is the unqualified binding, unlike the payment API
 * factory beside it. The module instance given to create is kept and used for every get().
 */
package com.taltelin.mobile.checkout.service.wiring;

import com.taltelin.mobile.checkout.service.QuotesAndPromisingApi;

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
public final class CheckoutApiModule_ProvideQuotesAndPromisingApi$service_releaseFactory implements Factory<QuotesAndPromisingApi> {
  private final CheckoutApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CheckoutApiModule_ProvideQuotesAndPromisingApi$service_releaseFactory(
      CheckoutApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuotesAndPromisingApi get() {
    // Nothing is cached here: every call gets a Retrofit and asks the module again.
    return provideQuotesAndPromisingApi$service_release(module, retrofitProvider.get());
  }

  public static CheckoutApiModule_ProvideQuotesAndPromisingApi$service_releaseFactory create(
      CheckoutApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CheckoutApiModule_ProvideQuotesAndPromisingApi$service_releaseFactory(module, retrofitProvider);
  }

  public static QuotesAndPromisingApi provideQuotesAndPromisingApi$service_release(
      CheckoutApiModule instance, Retrofit retrofit) {
    // A null from the module method ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideQuotesAndPromisingApi$service_release(retrofit));
  }
}
