/*
 * Supplies an EnterpriseCustomerApi to Dagger by passing a Retrofit instance to
 * CustomerProfileModule.provideEnterpriseCustomerApi. create builds the Factory from the module
 * and a Retrofit provider. get resolves Retrofit only when it is called, and the static provide
 * method makes the module call and checks the result for null.
 */
package com.taltelin.mobile.customerprofile.service;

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
    "rawtypes"
})
public final class CustomerProfileModule_ProvideEnterpriseCustomerApiFactory implements Factory<EnterpriseCustomerApi> {
  private final CustomerProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CustomerProfileModule_ProvideEnterpriseCustomerApiFactory(CustomerProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EnterpriseCustomerApi get() {
    // Each call asks the provider for Retrofit and calls the module again, so nothing is cached at
    // this level.
    return provideEnterpriseCustomerApi(module, retrofitProvider.get());
  }

  public static CustomerProfileModule_ProvideEnterpriseCustomerApiFactory create(
      CustomerProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new CustomerProfileModule_ProvideEnterpriseCustomerApiFactory(module, retrofitProvider);
  }

  public static EnterpriseCustomerApi provideEnterpriseCustomerApi(CustomerProfileModule instance,
      Retrofit retrofit) {
    // If the module returns null, Dagger's check throws instead of passing the null on to whoever
    // injected the API.
    return Preconditions.checkNotNullFromProvides(instance.provideEnterpriseCustomerApi(retrofit));
  }
}
