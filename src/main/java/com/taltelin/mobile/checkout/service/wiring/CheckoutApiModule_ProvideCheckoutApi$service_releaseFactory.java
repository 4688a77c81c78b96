/*
 * Provides CheckoutApi by calling provideCheckoutApi$service_release on a held CheckoutApiModule
 * instance with a Retrofit drawn from its provider. This factory needs the module instance passed
 * in at create time. It reuses that same instance for every get().
 */
package com.taltelin.mobile.checkout.service.wiring;

import com.taltelin.mobile.checkout.service.CheckoutApi;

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
public final class CheckoutApiModule_ProvideCheckoutApi$service_releaseFactory implements Factory<CheckoutApi> {
  private final CheckoutApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CheckoutApiModule_ProvideCheckoutApi$service_releaseFactory(CheckoutApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutApi get() {
    // A Retrofit is requested on every call, then the module builds the API from it.
    return provideCheckoutApi$service_release(module, retrofitProvider.get());
  }

  public static CheckoutApiModule_ProvideCheckoutApi$service_releaseFactory create(
      CheckoutApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CheckoutApiModule_ProvideCheckoutApi$service_releaseFactory(module, retrofitProvider);
  }

  public static CheckoutApi provideCheckoutApi$service_release(CheckoutApiModule instance,
      Retrofit retrofit) {
    // Fails with a NullPointerException when the module method returns null instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutApi$service_release(retrofit));
  }
}
