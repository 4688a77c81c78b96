/*
 * Builds GiftCardCalculatorV2ViewModel objects for Dagger from six dependencies: the fuel rewards
 * helper, configuration manager, user manager component, loyalty rewards service manager, banner
 * and gift card analytics wrapper. The constructor and create() only store providers; get()
 * resolves all six in that order and passes the results to newInstance, which calls the view model
 * constructor. No scope is recorded and nothing is cached, so each get() returns a new view model.
 */
package com.taltelin.mobile.giftcard.model;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.giftcard.fuelrewards.analytics.GiftCardAnalyticsWrapper;
import com.taltelin.mobile.giftcard.fuelrewards.manager.FuelRewardsHelper;
import com.taltelin.mobile.rewards.service.LoyaltyRewardsServiceManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftCardCalculatorV2ViewModel_Factory implements Factory<GiftCardCalculatorV2ViewModel> {
  private final Provider<FuelRewardsHelper> fuelRewardsHelperProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<LoyaltyRewardsServiceManager> loyaltyRewardsManagerProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<GiftCardAnalyticsWrapper> giftCardAnalyticsWrapperProvider;

  /**
   * Stores providers only; no dependency is created until get() is called.
   */
  public GiftCardCalculatorV2ViewModel_Factory(
      Provider<FuelRewardsHelper> fuelRewardsHelperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<LoyaltyRewardsServiceManager> loyaltyRewardsManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<GiftCardAnalyticsWrapper> giftCardAnalyticsWrapperProvider) {
    this.fuelRewardsHelperProvider = fuelRewardsHelperProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.loyaltyRewardsManagerProvider = loyaltyRewardsManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.giftCardAnalyticsWrapperProvider = giftCardAnalyticsWrapperProvider;
  }

  @Override
  public GiftCardCalculatorV2ViewModel get() {
    // Providers are resolved left to right; if one throws, the later ones are never asked and no
    // view model is built. Every call asks all six providers again, so unscoped dependencies are
    // rebuilt for each view model.
    return newInstance(fuelRewardsHelperProvider.get(), configurationManagerProvider.get(), userManagerComponentProvider.get(), loyaltyRewardsManagerProvider.get(), taltelinBannerProvider.get(), giftCardAnalyticsWrapperProvider.get());
  }

  public static GiftCardCalculatorV2ViewModel_Factory create(
      Provider<FuelRewardsHelper> fuelRewardsHelperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<LoyaltyRewardsServiceManager> loyaltyRewardsManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<GiftCardAnalyticsWrapper> giftCardAnalyticsWrapperProvider) {
    // Static entry point equivalent to calling the public constructor.
    return new GiftCardCalculatorV2ViewModel_Factory(fuelRewardsHelperProvider, configurationManagerProvider, userManagerComponentProvider, loyaltyRewardsManagerProvider, taltelinBannerProvider, giftCardAnalyticsWrapperProvider);
  }

  /**
   * Forwards six already resolved dependencies in constructor order, so tests or manual wiring can
   * build a view model without any providers.
   */
  public static GiftCardCalculatorV2ViewModel newInstance(FuelRewardsHelper fuelRewardsHelper,
      ConfigurationManager configurationManager,
      TaltelinUserManagerComponent userManagerComponent,
      LoyaltyRewardsServiceManager loyaltyRewardsManager, TaltelinBanner taltelinBanner,
      GiftCardAnalyticsWrapper giftCardAnalyticsWrapper) {
    return new GiftCardCalculatorV2ViewModel(fuelRewardsHelper, configurationManager, userManagerComponent, loyaltyRewardsManager, taltelinBanner, giftCardAnalyticsWrapper);
  }
}
