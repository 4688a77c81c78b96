/*
 * Creates AutoRefillsListViewModel instances for Dagger from pharmacy utilities, an auto-refill
 * helper and analytics. The factory holds only providers. Each get() resolves all three, in
 * constructor order, and passes them to newInstance, which calls the constructor directly. Any
 * sharing of these dependencies between view models comes from how the providers are scoped, not
 * from this class.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui.prescriptionlist;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillAnalytics;
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoRefillsListViewModel_Factory implements Factory<AutoRefillsListViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<AutoRefillHelper> helperProvider;

  private final Provider<AutoRefillAnalytics> autoRefillAnalyticsProvider;

  public AutoRefillsListViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<AutoRefillHelper> helperProvider,
      Provider<AutoRefillAnalytics> autoRefillAnalyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.helperProvider = helperProvider;
    this.autoRefillAnalyticsProvider = autoRefillAnalyticsProvider;
  }

  @Override
  public AutoRefillsListViewModel get() {
    // Every call resolves all three providers again, so unscoped dependencies are fresh for each
    // view model built here.
    return newInstance(pharmacyUtilProvider.get(), helperProvider.get(), autoRefillAnalyticsProvider.get());
  }

  public static AutoRefillsListViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<AutoRefillHelper> helperProvider,
      Provider<AutoRefillAnalytics> autoRefillAnalyticsProvider) {
    return new AutoRefillsListViewModel_Factory(pharmacyUtilProvider, helperProvider, autoRefillAnalyticsProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without creating
   * a factory or providers.
   */
  public static AutoRefillsListViewModel newInstance(PharmacyUtil pharmacyUtil,
      AutoRefillHelper helper, AutoRefillAnalytics autoRefillAnalytics) {
    return new AutoRefillsListViewModel(pharmacyUtil, helper, autoRefillAnalytics);
  }
}
