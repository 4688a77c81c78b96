/*
 * Assembles a CheckoutViewModel from ten collaborators for Dagger. The constructor and create()
 * only store the ten providers, and nothing is resolved until get(). get() calls each provider
 * once, in declaration order, and hands the results to newInstance, which forwards them by
 * position to the CheckoutViewModel constructor. Each get() therefore builds a new view model.
 * Whether its dependencies are shared depends on what the providers return.
 */
package com.taltelin.mobile.checkout.impl;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.Build;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout;
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.util.syncmanager.SyncTimerManager;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  /**
   * The fields are kept in the same order as the constructor parameters of CheckoutViewModel.
   * newInstance passes arguments by position, so it relies on that order.
   */
  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<SyncTimerManager> syncTimerManagerProvider;

  /**
   * Checkout and ClickListCheckout are separate types with separate providers. Both are passed,
   * with the click-list one first.
   */
  private final Provider<Checkout> checkoutProvider;

  private final Provider<FlashSaleBasket> flashSaleBasketProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<TaltelinPreferencesManager> preferenceManagerProvider;

  private final Provider<Build> buildProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Stores the providers without calling them. Building the factory therefore creates no
   * dependencies and cannot fail because a dependency is unavailable.
   */
  public CheckoutViewModel_Factory(Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider, Provider<Checkout> checkoutProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider, Provider<Telemeter> telemeterProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider, Provider<Build> buildProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.syncTimerManagerProvider = syncTimerManagerProvider;
    this.checkoutProvider = checkoutProvider;
    this.flashSaleBasketProvider = flashSaleBasketProvider;
    this.telemeterProvider = telemeterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.buildProvider = buildProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // The ten provider calls run left to right, so any side effects of resolving one dependency
    // happen before the next is resolved. Swapping two providers of different types would not
    // compile.
    return newInstance(clickListCheckoutProvider.get(), checkoutHostProvider.get(), lafSelectorsProvider.get(), syncTimerManagerProvider.get(), checkoutProvider.get(), flashSaleBasketProvider.get(), telemeterProvider.get(), preferenceManagerProvider.get(), buildProvider.get(), configurationManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching or checks.
   */
  public static CheckoutViewModel_Factory create(
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider, Provider<Checkout> checkoutProvider,
      Provider<FlashSaleBasket> flashSaleBasketProvider, Provider<Telemeter> telemeterProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider, Provider<Build> buildProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new CheckoutViewModel_Factory(clickListCheckoutProvider, checkoutHostProvider, lafSelectorsProvider, syncTimerManagerProvider, checkoutProvider, flashSaleBasketProvider, telemeterProvider, preferenceManagerProvider, buildProvider, configurationManagerProvider);
  }

  /**
   * Skips providers entirely, so callers can pass ready-made instances in the same ten-argument
   * order.
   */
  public static CheckoutViewModel newInstance(ClickListCheckout clickListCheckout,
      CheckoutHost checkoutHost, LAFSelectors lafSelectors, SyncTimerManager syncTimerManager,
      Checkout checkout, FlashSaleBasket flashSaleBasket, Telemeter telemeter,
      TaltelinPreferencesManager preferenceManager, Build build,
      ConfigurationManager configurationManager) {
    return new CheckoutViewModel(clickListCheckout, checkoutHost, lafSelectors, syncTimerManager, checkout, flashSaleBasket, telemeter, preferenceManager, build, configurationManager);
  }
}
