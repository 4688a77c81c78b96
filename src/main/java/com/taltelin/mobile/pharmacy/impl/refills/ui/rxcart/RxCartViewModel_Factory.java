/*
 * Builds RxCartViewModel instances from providers of PharmacyUtil, RefillsDataManager and
 * RefillsAnalytics. get resolves all three providers at call time and passes them to newInstance,
 * which calls the constructor directly, so each get produces a new view model.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsAnalytics;
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxCartViewModel_Factory implements Factory<RxCartViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RefillsDataManager> dataManagerProvider;

  private final Provider<RefillsAnalytics> refillsAnalyticsProvider;

  public RxCartViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RefillsDataManager> dataManagerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.refillsAnalyticsProvider = refillsAnalyticsProvider;
  }

  @Override
  public RxCartViewModel get() {
    // Providers are asked in constructor order, and a null provider or a failing get stops
    // construction at that point.
    return newInstance(pharmacyUtilProvider.get(), dataManagerProvider.get(), refillsAnalyticsProvider.get());
  }

  public static RxCartViewModel_Factory create(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RefillsDataManager> dataManagerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider) {
    return new RxCartViewModel_Factory(pharmacyUtilProvider, dataManagerProvider, refillsAnalyticsProvider);
  }

  public static RxCartViewModel newInstance(PharmacyUtil pharmacyUtil,
      RefillsDataManager dataManager, RefillsAnalytics refillsAnalytics) {
    // The arguments must keep the constructor's order of util, data manager and then analytics.
    return new RxCartViewModel(pharmacyUtil, dataManager, refillsAnalytics);
  }
}
