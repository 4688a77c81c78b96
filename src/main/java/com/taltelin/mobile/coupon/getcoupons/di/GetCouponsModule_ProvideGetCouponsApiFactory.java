/*
 * Builds the GetCouponsApi by handing a Retrofit instance to
 * GetCouponsModule.provideGetCouponsApi. The Retrofit dependency is pulled from its provider only
 * when get runs, so the module is not consulted until something asks for the API. No scope is
 * recorded, so this factory calls the module again on every get.
 */
package com.taltelin.mobile.coupon.getcoupons.di;

import com.taltelin.mobile.coupon.getcoupons.api.GetCouponsApi;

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
public final class GetCouponsModule_ProvideGetCouponsApiFactory implements Factory<GetCouponsApi> {
  private final GetCouponsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GetCouponsModule_ProvideGetCouponsApiFactory(GetCouponsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetCouponsApi get() {
    // Retrofit is resolved first, once per get, and then passed to the module method.
    return provideGetCouponsApi(module, retrofitProvider.get());
  }

  public static GetCouponsModule_ProvideGetCouponsApiFactory create(GetCouponsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new GetCouponsModule_ProvideGetCouponsApiFactory(module, retrofitProvider);
  }

  // Throws a NullPointerException if the module returns null. Components may call this directly
  // with a Retrofit they already hold.
  public static GetCouponsApi provideGetCouponsApi(GetCouponsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCouponsApi(retrofit));
  }
}
