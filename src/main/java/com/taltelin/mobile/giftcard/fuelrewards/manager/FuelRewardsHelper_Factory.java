/*
 * Supplies FuelRewardsHelper objects to Dagger by taking a FuelRewardsServiceManager from the held
 * provider and passing it to the helper's constructor. The Reusable scope is only recorded in
 * @ScopeMetadata; this class keeps no cache, so each get() call builds a new helper.
 */
package com.taltelin.mobile.giftcard.fuelrewards.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class FuelRewardsHelper_Factory implements Factory<FuelRewardsHelper> {
  /**
   * Not queried until get() runs, so the manager is created or looked up only when a helper is
   * needed.
   */
  private final Provider<FuelRewardsServiceManager> fuelRewardsServiceManagerProvider;

  public FuelRewardsHelper_Factory(
      Provider<FuelRewardsServiceManager> fuelRewardsServiceManagerProvider) {
    this.fuelRewardsServiceManagerProvider = fuelRewardsServiceManagerProvider;
  }

  @Override
  public FuelRewardsHelper get() {
    return newInstance(fuelRewardsServiceManagerProvider.get());
  }

  public static FuelRewardsHelper_Factory create(
      Provider<FuelRewardsServiceManager> fuelRewardsServiceManagerProvider) {
    return new FuelRewardsHelper_Factory(fuelRewardsServiceManagerProvider);
  }

  /**
   * Builds a helper from a manager already in hand, with no provider involved, so it also works
   * for manual wiring.
   */
  public static FuelRewardsHelper newInstance(
      FuelRewardsServiceManager fuelRewardsServiceManager) {
    return new FuelRewardsHelper(fuelRewardsServiceManager);
  }
}
