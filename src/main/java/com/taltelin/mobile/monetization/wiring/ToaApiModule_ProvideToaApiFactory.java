/*
 * Provides ToaApi through Dagger by handing a Retrofit instance to the module's provideToaApi
 * method. The class metadata records the MoshiRetrofit qualifier, which ties this binding to that
 * Retrofit setup.
 */
package com.taltelin.mobile.monetization.wiring;

import com.taltelin.mobile.monetization.impl.network.ToaApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.http.dagger.MoshiRetrofit")
@DaggerGenerated
public final class ToaApiModule_ProvideToaApiFactory implements Factory<ToaApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ToaApiModule_ProvideToaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ToaApi get() {
    return provideToaApi(retrofitProvider.get());
  }

  public static ToaApiModule_ProvideToaApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ToaApiModule_ProvideToaApiFactory(retrofitProvider);
  }

  public static ToaApi provideToaApi(Retrofit retrofit) {
    // This calls the module's shared INSTANCE. If the provides method returns null, it throws
    // NullPointerException, because a provides method must not yield null.
    return Preconditions.checkNotNullFromProvides(ToaApiModule.INSTANCE.provideToaApi(retrofit));
  }
}
