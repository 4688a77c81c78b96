/*
 * Builds GiftCardCalculatorViewModel objects from two stored providers. get() pulls an analytics
 * wrapper and a fuel-rewards helper and hands both to newInstance, which calls the constructor.
 * create only wraps the providers, so nothing is resolved until get() runs. newInstance can also
 * be called with ready-made arguments, bypassing the providers.
 */
package com.taltelin.mobile.giftcard.fuelrewards;

import com.taltelin.mobile.giftcard.fuelrewards.analytics.GiftCardAnalyticsWrapper;
import com.taltelin.mobile.giftcard.fuelrewards.manager.FuelRewardsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftCardCalculatorViewModel_Factory implements Factory<GiftCardCalculatorViewModel> {
  private final Provider<GiftCardAnalyticsWrapper> giftCardAnalyticsWrapperProvider;

  private final Provider<FuelRewardsHelper> fuelRewardsHelperProvider;

  public GiftCardCalculatorViewModel_Factory(
      Provider<GiftCardAnalyticsWrapper> giftCardAnalyticsWrapperProvider,
      Provider<FuelRewardsHelper> fuelRewardsHelperProvider) {
    this.giftCardAnalyticsWrapperProvider = giftCardAnalyticsWrapperProvider;
    this.fuelRewardsHelperProvider = fuelRewardsHelperProvider;
  }

  // Every call constructs a new view model and fetches both dependencies again. Two calls yield
  // two distinct view models, which may or may not share dependencies, depending on the providers.
  @Override
  public GiftCardCalculatorViewModel get() {
    return newInstance(giftCardAnalyticsWrapperProvider.get(), fuelRewardsHelperProvider.get());
  }

  public static GiftCardCalculatorViewModel_Factory create(
      Provider<GiftCardAnalyticsWrapper> giftCardAnalyticsWrapperProvider,
      Provider<FuelRewardsHelper> fuelRewardsHelperProvider) {
    return new GiftCardCalculatorViewModel_Factory(giftCardAnalyticsWrapperProvider, fuelRewardsHelperProvider);
  }

  // Argument order matches the view model's constructor: the analytics wrapper first, then the
  // helper.
  public static GiftCardCalculatorViewModel newInstance(
      GiftCardAnalyticsWrapper giftCardAnalyticsWrapper, FuelRewardsHelper fuelRewardsHelper) {
    return new GiftCardCalculatorViewModel(giftCardAnalyticsWrapper, fuelRewardsHelper);
  }
}
