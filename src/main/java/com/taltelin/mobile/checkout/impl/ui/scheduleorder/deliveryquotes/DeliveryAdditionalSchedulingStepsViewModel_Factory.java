/*
 * Builds DeliveryAdditionalSchedulingStepsViewModel instances for Dagger from ten dependency
 * providers. The constructor only stores the providers, and nothing is resolved until get() runs.
 * get() pulls one value from each provider and hands them to newInstance, the single place here
 * that calls the view model's constructor. create is a static shorthand for the constructor, and
 * newInstance can be used directly when the ten dependencies are already at hand. The factory
 * keeps no other state, so each get() yields a new view model, while whether its dependencies are
 * shared depends on how each provider is scoped.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.Build;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.AdditionalDeliveryLiveData;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticsManager;
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper;
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryAdditionalSchedulingStepsViewModel_Factory implements Factory<DeliveryAdditionalSchedulingStepsViewModel> {
  /**
   * Each provider field matches, in order, one constructor parameter of the view model. The
   * providers are held unresolved, so lookup waits until get() runs.
   */
  private final Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  private final Provider<AdditionalDeliveryLiveData> additionalDeliveryLiveDataProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<FlashSaleBasket> flashSaleBasketProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Build> buildProvider;

  private final Provider<Checkout> checkoutProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public DeliveryAdditionalSchedulingStepsViewModel_Factory(
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<AdditionalDeliveryLiveData> additionalDeliveryLiveDataProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider, Provider<Telemeter> telemeterProvider,
      Provider<Build> buildProvider, Provider<Checkout> checkoutProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.schedulingAnalyticsManagerProvider = schedulingAnalyticsManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.additionalDeliveryLiveDataProvider = additionalDeliveryLiveDataProvider;
    this.bannerProvider = bannerProvider;
    this.flashSaleBasketProvider = flashSaleBasketProvider;
    this.telemeterProvider = telemeterProvider;
    this.buildProvider = buildProvider;
    this.checkoutProvider = checkoutProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  /**
   * Each call resolves all ten providers left to right, in the order of the view model's
   * constructor, and builds a fresh view model. If any provider throws, no view model is made and
   * the exception propagates to the caller.
   */
  @Override
  public DeliveryAdditionalSchedulingStepsViewModel get() {
    return newInstance(schedulingAnalyticsManagerProvider.get(), configurationManagerProvider.get(), quoteItemHelperProvider.get(), additionalDeliveryLiveDataProvider.get(), bannerProvider.get(), flashSaleBasketProvider.get(), telemeterProvider.get(), buildProvider.get(), checkoutProvider.get(), taltelinPreferencesManagerProvider.get());
  }

  /**
   * Returns a new factory on every call and validates nothing. A null provider fails only later,
   * with a NullPointerException when get() calls it.
   */
  public static DeliveryAdditionalSchedulingStepsViewModel_Factory create(
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<AdditionalDeliveryLiveData> additionalDeliveryLiveDataProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider, Provider<Telemeter> telemeterProvider,
      Provider<Build> buildProvider, Provider<Checkout> checkoutProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new DeliveryAdditionalSchedulingStepsViewModel_Factory(schedulingAnalyticsManagerProvider, configurationManagerProvider, quoteItemHelperProvider, additionalDeliveryLiveDataProvider, bannerProvider, flashSaleBasketProvider, telemeterProvider, buildProvider, checkoutProvider, taltelinPreferencesManagerProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller holding the values rather than providers can
   * build the view model without any factory instance.
   */
  public static DeliveryAdditionalSchedulingStepsViewModel newInstance(
      SchedulingAnalyticsManager schedulingAnalyticsManager,
      ConfigurationManager configurationManager, QuoteItemHelper quoteItemHelper,
      AdditionalDeliveryLiveData additionalDeliveryLiveData, TaltelinBanner banner,
      FlashSaleBasket flashSaleBasket, Telemeter telemeter, Build build, Checkout checkout,
      TaltelinPreferencesManager taltelinPreferencesManager) {
    // The argument order here must line up with the view model's constructor signature.
    return new DeliveryAdditionalSchedulingStepsViewModel(schedulingAnalyticsManager, configurationManager, quoteItemHelper, additionalDeliveryLiveData, banner, flashSaleBasket, telemeter, build, checkout, taltelinPreferencesManager);
  }
}
