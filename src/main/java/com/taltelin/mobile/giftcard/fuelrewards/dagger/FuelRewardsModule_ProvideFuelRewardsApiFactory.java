/*
 * Supplies FuelRewardsApi by calling FuelRewardsModule.provideFuelRewardsApi with a Retrofit
 * fetched from its provider. The result is null-checked before being returned. create and the
 * constructor only store the module and provider; get() does the work each time.
 */
package com.taltelin.mobile.giftcard.fuelrewards.dagger;

import com.taltelin.mobile.giftcard.fuelrewards.service.FuelRewardsApi;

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
public final class FuelRewardsModule_ProvideFuelRewardsApiFactory implements Factory<FuelRewardsApi> {
  // The same module instance serves every get() call, so any state it holds is shared by all APIs
  // this factory returns.
  private final FuelRewardsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FuelRewardsModule_ProvideFuelRewardsApiFactory(FuelRewardsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FuelRewardsApi get() {
    return provideFuelRewardsApi(module, retrofitProvider.get());
  }

  public static FuelRewardsModule_ProvideFuelRewardsApiFactory create(FuelRewardsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FuelRewardsModule_ProvideFuelRewardsApiFactory(module, retrofitProvider);
  }

  public static FuelRewardsApi provideFuelRewardsApi(FuelRewardsModule instance,
      Retrofit retrofit) {
    // A null result from the module method makes checkNotNullFromProvides throw, instead of
    // returning null to whatever requested the API.
    return Preconditions.checkNotNullFromProvides(instance.provideFuelRewardsApi(retrofit));
  }
}
