/*
 * Supplies CheckoutService instances by taking a Retrofit from its provider and handing it to the
 * static INSTANCE of CheckoutServiceProviderModule. get() fetches a Retrofit on each call and
 * keeps no result, so any reuse comes from the scope around this factory.
 */
package com.taltelin.mobile.checkout.provider.wiring;

import com.taltelin.mobile.checkout.provider.CheckoutService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckoutServiceProviderModule_ProvideFactory implements Factory<CheckoutService> {
  private final Provider<Retrofit> retrofitProvider;

  public CheckoutServiceProviderModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutService get() {
    return provide(retrofitProvider.get());
  }

  public static CheckoutServiceProviderModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CheckoutServiceProviderModule_ProvideFactory(retrofitProvider);
  }

  public static CheckoutService provide(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module's provide method
    // returns null, so callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(CheckoutServiceProviderModule.INSTANCE.provide(retrofit));
  }
}
