/*
 * Builds RefillListViewModel objects from four dependencies held as providers. get asks the
 * pharmacy utility, refills manager, refills data manager and refills analytics providers in that
 * order and hands the results to newInstance, which calls the view model's constructor. The
 * factory keeps no cached result, so each get call yields a new view model, and any sharing has to
 * come from whatever wraps this factory. create and newInstance are static entry points for
 * callers that hold either providers or ready objects.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.list;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsAnalytics;
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager;
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsManager;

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
public final class RefillListViewModel_Factory implements Factory<RefillListViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RefillsManager> managerProvider;

  private final Provider<RefillsDataManager> dataManagerProvider;

  private final Provider<RefillsAnalytics> refillsAnalyticsProvider;

  public RefillListViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RefillsManager> managerProvider, Provider<RefillsDataManager> dataManagerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.managerProvider = managerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.refillsAnalyticsProvider = refillsAnalyticsProvider;
  }

  @Override
  public RefillListViewModel get() {
    return newInstance(pharmacyUtilProvider.get(), managerProvider.get(), dataManagerProvider.get(), refillsAnalyticsProvider.get());
  }

  public static RefillListViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<RefillsManager> managerProvider,
      Provider<RefillsDataManager> dataManagerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider) {
    return new RefillListViewModel_Factory(pharmacyUtilProvider, managerProvider, dataManagerProvider, refillsAnalyticsProvider);
  }

  // The four argument types all differ, so a mismatch with the constructor's parameter order fails
  // to compile rather than passing the wrong object.
  public static RefillListViewModel newInstance(PharmacyUtil pharmacyUtil,
      RefillsManager manager, RefillsDataManager dataManager, RefillsAnalytics refillsAnalytics) {
    return new RefillListViewModel(pharmacyUtil, manager, dataManager, refillsAnalytics);
  }
}
