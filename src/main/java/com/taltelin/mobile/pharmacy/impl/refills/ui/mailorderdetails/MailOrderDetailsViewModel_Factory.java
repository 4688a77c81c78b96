/*
 * Produces MailOrderDetailsViewModel objects from the same four dependencies as the refill list
 * view model: pharmacy utility, refills manager, refills data manager and refills analytics. Each
 * is kept as a provider and only resolved when get runs, so building the factory does not build
 * any dependency. get resolves the providers in field order and passes the values to newInstance,
 * which constructs a fresh view model every time because nothing is cached here.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails;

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
public final class MailOrderDetailsViewModel_Factory implements Factory<MailOrderDetailsViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RefillsManager> managerProvider;

  private final Provider<RefillsDataManager> dataManagerProvider;

  private final Provider<RefillsAnalytics> refillsAnalyticsProvider;

  public MailOrderDetailsViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RefillsManager> managerProvider, Provider<RefillsDataManager> dataManagerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.managerProvider = managerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.refillsAnalyticsProvider = refillsAnalyticsProvider;
  }

  @Override
  public MailOrderDetailsViewModel get() {
    // One get call resolves four providers; whether they hand back shared or new objects depends
    // on how those providers were bound, not on this class.
    return newInstance(pharmacyUtilProvider.get(), managerProvider.get(), dataManagerProvider.get(), refillsAnalyticsProvider.get());
  }

  public static MailOrderDetailsViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<RefillsManager> managerProvider,
      Provider<RefillsDataManager> dataManagerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider) {
    return new MailOrderDetailsViewModel_Factory(pharmacyUtilProvider, managerProvider, dataManagerProvider, refillsAnalyticsProvider);
  }

  public static MailOrderDetailsViewModel newInstance(PharmacyUtil pharmacyUtil,
      RefillsManager manager, RefillsDataManager dataManager, RefillsAnalytics refillsAnalytics) {
    return new MailOrderDetailsViewModel(pharmacyUtil, manager, dataManager, refillsAnalytics);
  }
}
