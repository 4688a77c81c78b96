/*
 * Builds the RxDeliveryApi binding by asking RxDeliveryApiModule for it with a Retrofit supplied
 * through a Provider. The constructor sets both references once in final fields. get() forwards
 * them to the static provideRxDeliveryApi, which null-checks what the module returns.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.delivery.service.RxDeliveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.pharmacy.networking.Pharmacy")
@DaggerGenerated
public final class RxDeliveryApiModule_ProvideRxDeliveryApiFactory implements Factory<RxDeliveryApi> {
  private final RxDeliveryApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RxDeliveryApiModule_ProvideRxDeliveryApiFactory(RxDeliveryApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RxDeliveryApi get() {
    // No instance is kept between calls, so a second get() asks the provider and the module again.
    return provideRxDeliveryApi(module, retrofitProvider.get());
  }

  public static RxDeliveryApiModule_ProvideRxDeliveryApiFactory create(RxDeliveryApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RxDeliveryApiModule_ProvideRxDeliveryApiFactory(module, retrofitProvider);
  }

  public static RxDeliveryApi provideRxDeliveryApi(RxDeliveryApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxDeliveryApi(retrofit));
  }
}
