/*
 * Supplies FuelRewardsServiceManager objects to Dagger: get() asks the held provider for a
 * FuelRewardsApi and hands it to the manager's constructor. No scope is recorded in @ScopeMetadata
 * and nothing is cached, so every get() call yields a fresh manager.
 */
package com.taltelin.mobile.giftcard.fuelrewards.manager;

import com.taltelin.mobile.giftcard.fuelrewards.service.FuelRewardsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FuelRewardsServiceManager_Factory implements Factory<FuelRewardsServiceManager> {
  private final Provider<FuelRewardsApi> fuelRewardsApiProvider;

  public FuelRewardsServiceManager_Factory(Provider<FuelRewardsApi> fuelRewardsApiProvider) {
    this.fuelRewardsApiProvider = fuelRewardsApiProvider;
  }

  @Override
  public FuelRewardsServiceManager get() {
    return newInstance(fuelRewardsApiProvider.get());
  }

  public static FuelRewardsServiceManager_Factory create(
      Provider<FuelRewardsApi> fuelRewardsApiProvider) {
    return new FuelRewardsServiceManager_Factory(fuelRewardsApiProvider);
  }

  /**
   * get() routes through here; callers holding an API object can construct a manager directly.
   */
  public static FuelRewardsServiceManager newInstance(FuelRewardsApi fuelRewardsApi) {
    return new FuelRewardsServiceManager(fuelRewardsApi);
  }
}
