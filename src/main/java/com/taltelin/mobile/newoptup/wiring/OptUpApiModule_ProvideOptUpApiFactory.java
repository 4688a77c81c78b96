/*
 * Builds the OptUpApi for Dagger by taking a Retrofit instance from its provider on each get()
 * call and passing it to the module's provideOptUpApi method. The static provideOptUpApi can also
 * be called directly with a module and Retrofit in hand, and both routes reject a null result.
 */
package com.taltelin.mobile.newoptup.wiring;

import com.taltelin.mobile.newoptup.impl.service.OptUpApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The qualifier metadata names MoshiRetrofit as the qualifier on the Retrofit dependency, so this
 * factory is tied to that specific Retrofit binding rather than an unqualified one.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.http.dagger.MoshiRetrofit")
@DaggerGenerated
public final class OptUpApiModule_ProvideOptUpApiFactory implements Factory<OptUpApi> {
  private final OptUpApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OptUpApiModule_ProvideOptUpApiFactory(OptUpApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OptUpApi get() {
    return provideOptUpApi(module, retrofitProvider.get());
  }

  public static OptUpApiModule_ProvideOptUpApiFactory create(OptUpApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OptUpApiModule_ProvideOptUpApiFactory(module, retrofitProvider);
  }

  public static OptUpApi provideOptUpApi(OptUpApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOptUpApi(retrofit));
  }
}
