/*
 * Creates option selector view models from four dependencies: a pharmacy utility, a delivery data
 * manager, a delivery manager and an analytics object. The constructor and create only store
 * providers; get resolves all four and forwards them to newInstance, which constructs the view
 * model with the arguments in that fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.deliveryoptionselector;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryAnalytics;
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryDataManager;
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxDeliveryOptionSelectorViewModel_Factory implements Factory<RxDeliveryOptionSelectorViewModel> {
  /**
   * Field order mirrors the view model constructor's parameter order, which get and newInstance
   * both follow.
   */
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RxDeliveryDataManager> dataManagerProvider;

  private final Provider<RxDeliveryManager> deliveryManagerProvider;

  private final Provider<RxDeliveryAnalytics> analyticsProvider;

  public RxDeliveryOptionSelectorViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxDeliveryDataManager> dataManagerProvider,
      Provider<RxDeliveryManager> deliveryManagerProvider,
      Provider<RxDeliveryAnalytics> analyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.deliveryManagerProvider = deliveryManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RxDeliveryOptionSelectorViewModel get() {
    // All four providers are queried on every call and a distinct view model is returned each
    // time; a provider that throws stops creation before the constructor runs.
    return newInstance(pharmacyUtilProvider.get(), dataManagerProvider.get(), deliveryManagerProvider.get(), analyticsProvider.get());
  }

  public static RxDeliveryOptionSelectorViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxDeliveryDataManager> dataManagerProvider,
      Provider<RxDeliveryManager> deliveryManagerProvider,
      Provider<RxDeliveryAnalytics> analyticsProvider) {
    return new RxDeliveryOptionSelectorViewModel_Factory(pharmacyUtilProvider, dataManagerProvider, deliveryManagerProvider, analyticsProvider);
  }

  /**
   * Usable directly when the four dependencies are already at hand, bypassing providers; the four
   * parameter types all differ, so arguments cannot be swapped without a compile error.
   */
  public static RxDeliveryOptionSelectorViewModel newInstance(PharmacyUtil pharmacyUtil,
      RxDeliveryDataManager dataManager, RxDeliveryManager deliveryManager,
      RxDeliveryAnalytics analytics) {
    return new RxDeliveryOptionSelectorViewModel(pharmacyUtil, dataManager, deliveryManager, analytics);
  }
}
