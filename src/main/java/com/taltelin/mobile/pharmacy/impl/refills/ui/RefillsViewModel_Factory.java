/*
 * Creates RefillsViewModel objects for Dagger from three providers, for PharmacyUtil,
 * RefillsDataManager and RefillsAnalytics. get resolves all three and hands them to newInstance,
 * which calls the constructor; create and newInstance are static entry points for code that holds
 * providers or ready objects respectively.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefillsViewModel_Factory implements Factory<RefillsViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RefillsDataManager> dataManagerProvider;

  private final Provider<RefillsAnalytics> refillsAnalyticsProvider;

  public RefillsViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RefillsDataManager> dataManagerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.refillsAnalyticsProvider = refillsAnalyticsProvider;
  }

  @Override
  public RefillsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order of the
    // constructor's parameters, and since newInstance always calls new, every get returns a fresh
    // RefillsViewModel.
    return newInstance(pharmacyUtilProvider.get(), dataManagerProvider.get(), refillsAnalyticsProvider.get());
  }

  public static RefillsViewModel_Factory create(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RefillsDataManager> dataManagerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider) {
    return new RefillsViewModel_Factory(pharmacyUtilProvider, dataManagerProvider, refillsAnalyticsProvider);
  }

  public static RefillsViewModel newInstance(PharmacyUtil pharmacyUtil,
      RefillsDataManager dataManager, RefillsAnalytics refillsAnalytics) {
    return new RefillsViewModel(pharmacyUtil, dataManager, refillsAnalytics);
  }
}
