/*
 * Supplies prescriptions list view models: get resolves a pharmacy utility, a delivery data
 * manager and an analytics object from stored providers and hands them to newInstance, which calls
 * the three-argument view model constructor.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.prescriptionslist;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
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
public final class RxDeliveryPrescriptionsListViewModel_Factory implements Factory<RxDeliveryPrescriptionsListViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RxDeliveryDataManager> dataManagerProvider;

  private final Provider<RxDeliveryAnalytics> analyticsProvider;

  /**
   * Only keeps references; no provider is called until get.
   */
  public RxDeliveryPrescriptionsListViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxDeliveryDataManager> dataManagerProvider,
      Provider<RxDeliveryAnalytics> analyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RxDeliveryPrescriptionsListViewModel get() {
    // Providers are read left to right, and each call constructs a separate view model rather than
    // caching one.
    return newInstance(pharmacyUtilProvider.get(), dataManagerProvider.get(), analyticsProvider.get());
  }

  public static RxDeliveryPrescriptionsListViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxDeliveryDataManager> dataManagerProvider,
      Provider<RxDeliveryAnalytics> analyticsProvider) {
    return new RxDeliveryPrescriptionsListViewModel_Factory(pharmacyUtilProvider, dataManagerProvider, analyticsProvider);
  }

  /**
   * Static route to the constructor for callers that already own the dependencies; parameters
   * follow the constructor order of utility, data manager, analytics.
   */
  public static RxDeliveryPrescriptionsListViewModel newInstance(PharmacyUtil pharmacyUtil,
      RxDeliveryDataManager dataManager, RxDeliveryAnalytics analytics) {
    return new RxDeliveryPrescriptionsListViewModel(pharmacyUtil, dataManager, analytics);
  }
}
