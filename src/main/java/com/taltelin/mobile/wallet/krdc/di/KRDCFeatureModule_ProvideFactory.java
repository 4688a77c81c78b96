/*
 * Builds the KRDCService client from a Retrofit instance through KRDCFeatureModule.provide. Unlike
 * the validator factories, this one depends on another binding. Each instance therefore keeps a
 * Retrofit provider and is built with new instead of being shared.
 */
package com.taltelin.mobile.wallet.krdc.di;

import com.taltelin.mobile.wallet.krdc.service.KRDCService;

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
public final class KRDCFeatureModule_ProvideFactory implements Factory<KRDCService> {
  private final Provider<Retrofit> retrofitProvider;

  public KRDCFeatureModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KRDCService get() {
    // Each call reads the Retrofit provider again and asks the module for a service. This class
    // does no caching.
    return provide(retrofitProvider.get());
  }

  public static KRDCFeatureModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
    return new KRDCFeatureModule_ProvideFactory(retrofitProvider);
  }

  public static KRDCService provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(KRDCFeatureModule.INSTANCE.provide(retrofit));
  }
}
