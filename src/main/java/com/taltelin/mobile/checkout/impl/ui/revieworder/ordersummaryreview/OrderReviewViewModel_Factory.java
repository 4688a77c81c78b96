/*
 * Supplies OrderReviewViewModel instances built from an analytics manager, LAF selectors, a
 * ConfigurationManager and a Checkout. The four providers are held and only read when get() runs,
 * so creating the factory resolves nothing. get() reads each provider once and passes the values
 * in constructor order to newInstance, the one place that calls the constructor.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.ordersummaryreview;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.ui.revieworder.analytics.OrderReviewAnalyticsManager;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderReviewViewModel_Factory implements Factory<OrderReviewViewModel> {
  private final Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<Checkout> checkoutProvider;

  /**
   * Stores the four providers as given, with no checks and no early resolution.
   */
  public OrderReviewViewModel_Factory(
      Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<Checkout> checkoutProvider) {
    this.orderReviewAnalyticsManagerProvider = orderReviewAnalyticsManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public OrderReviewViewModel get() {
    // There is no caching here: two calls to get() give two view models, and each call asks all
    // four providers again, from left to right.
    return newInstance(orderReviewAnalyticsManagerProvider.get(), lafSelectorsProvider.get(), configurationManagerProvider.get(), checkoutProvider.get());
  }

  public static OrderReviewViewModel_Factory create(
      Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<Checkout> checkoutProvider) {
    return new OrderReviewViewModel_Factory(orderReviewAnalyticsManagerProvider, lafSelectorsProvider, configurationManagerProvider, checkoutProvider);
  }

  /**
   * Parameters are positional. If the view model's constructor order changes, this method, get()
   * and create must follow it.
   */
  public static OrderReviewViewModel newInstance(
      OrderReviewAnalyticsManager orderReviewAnalyticsManager, LAFSelectors lafSelectors,
      ConfigurationManager configurationManager, Checkout checkout) {
    return new OrderReviewViewModel(orderReviewAnalyticsManager, lafSelectors, configurationManager, checkout);
  }
}
