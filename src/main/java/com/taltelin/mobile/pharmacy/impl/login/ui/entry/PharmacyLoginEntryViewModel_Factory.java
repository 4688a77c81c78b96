/*
 * Builds PharmacyLoginEntryViewModel objects from providers of the utility, the login helper and
 * the login analytics. get() resolves each provider and passes the results to newInstance, which
 * calls the view model's constructor. The static create method builds the same factory as the
 * constructor.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.entry;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginAnalytics;
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyLoginEntryViewModel_Factory implements Factory<PharmacyLoginEntryViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<PharmacyLoginHelper> helperProvider;

  private final Provider<PharmacyLoginAnalytics> loginAnalyticsProvider;

  public PharmacyLoginEntryViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<PharmacyLoginHelper> helperProvider,
      Provider<PharmacyLoginAnalytics> loginAnalyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.helperProvider = helperProvider;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
  }

  @Override
  public PharmacyLoginEntryViewModel get() {
    // Each get() call constructs a new view model and asks every provider again, so repeated calls
    // do not share an instance through this factory.
    return newInstance(pharmacyUtilProvider.get(), helperProvider.get(), loginAnalyticsProvider.get());
  }

  public static PharmacyLoginEntryViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<PharmacyLoginHelper> helperProvider,
      Provider<PharmacyLoginAnalytics> loginAnalyticsProvider) {
    return new PharmacyLoginEntryViewModel_Factory(pharmacyUtilProvider, helperProvider, loginAnalyticsProvider);
  }

  /**
   * Arguments are passed in the constructor's own order: utility, helper, then analytics.
   */
  public static PharmacyLoginEntryViewModel newInstance(PharmacyUtil pharmacyUtil,
      PharmacyLoginHelper helper, PharmacyLoginAnalytics loginAnalytics) {
    return new PharmacyLoginEntryViewModel(pharmacyUtil, helper, loginAnalytics);
  }
}
