/*
 * Builds delivery date selector view models: get pulls one data manager and one analytics object
 * from the stored providers and passes them to newInstance, which calls the view model
 * constructor.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.deliverydateselector;

import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryAnalytics;
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxDeliveryDateSelectorViewModel_Factory implements Factory<RxDeliveryDateSelectorViewModel> {
  private final Provider<RxDeliveryDataManager> dataManagerProvider;

  private final Provider<RxDeliveryAnalytics> analyticsProvider;

  public RxDeliveryDateSelectorViewModel_Factory(Provider<RxDeliveryDataManager> dataManagerProvider,
      Provider<RxDeliveryAnalytics> analyticsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RxDeliveryDateSelectorViewModel get() {
    // Each call yields a new view model, because newInstance always invokes the constructor;
    // providers are queried only here, never at construction.
    return newInstance(dataManagerProvider.get(), analyticsProvider.get());
  }

  public static RxDeliveryDateSelectorViewModel_Factory create(
      Provider<RxDeliveryDataManager> dataManagerProvider,
      Provider<RxDeliveryAnalytics> analyticsProvider) {
    return new RxDeliveryDateSelectorViewModel_Factory(dataManagerProvider, analyticsProvider);
  }

  /**
   * Static entry point that skips providers, for callers that already hold both dependencies; the
   * arguments go to the constructor in this order.
   */
  public static RxDeliveryDateSelectorViewModel newInstance(RxDeliveryDataManager dataManager,
      RxDeliveryAnalytics analytics) {
    return new RxDeliveryDateSelectorViewModel(dataManager, analytics);
  }
}
