/*
 * Builds AutoRefillEnrollmentViewModel instances for Dagger from six dependencies: an auto-refill
 * helper, pharmacy utilities, a banner, the enrollment data manager, analytics and configuration.
 * The factory keeps only providers. Each get() asks every provider for a value and passes the
 * values to newInstance, which calls the view-model constructor in the same parameter order.
 * Whether repeated get() calls share any dependency depends on how each provider is scoped, not on
 * this class.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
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
public final class AutoRefillEnrollmentViewModel_Factory implements Factory<AutoRefillEnrollmentViewModel> {
  /**
   * Providers rather than instances are stored, so dependencies are resolved lazily, once per
   * get() call.
   */
  private final Provider<AutoRefillHelper> helperProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<AutoRefillEnrollmentDataManager> dataManagerProvider;

  private final Provider<AutoRefillAnalytics> autoRefillAnalyticsProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public AutoRefillEnrollmentViewModel_Factory(Provider<AutoRefillHelper> helperProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<AutoRefillEnrollmentDataManager> dataManagerProvider,
      Provider<AutoRefillAnalytics> autoRefillAnalyticsProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.helperProvider = helperProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.bannerProvider = bannerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.autoRefillAnalyticsProvider = autoRefillAnalyticsProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public AutoRefillEnrollmentViewModel get() {
    // Arguments follow the view model's constructor order, and all six types differ, so a
    // mismatched order would fail to compile.
    return newInstance(helperProvider.get(), pharmacyUtilProvider.get(), bannerProvider.get(), dataManagerProvider.get(), autoRefillAnalyticsProvider.get(), configurationManagerProvider.get());
  }

  public static AutoRefillEnrollmentViewModel_Factory create(Provider<AutoRefillHelper> helperProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<AutoRefillEnrollmentDataManager> dataManagerProvider,
      Provider<AutoRefillAnalytics> autoRefillAnalyticsProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new AutoRefillEnrollmentViewModel_Factory(helperProvider, pharmacyUtilProvider, bannerProvider, dataManagerProvider, autoRefillAnalyticsProvider, configurationManagerProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can build the view model without
   * creating providers or a factory.
   */
  public static AutoRefillEnrollmentViewModel newInstance(AutoRefillHelper helper,
      PharmacyUtil pharmacyUtil, TaltelinBanner banner, AutoRefillEnrollmentDataManager dataManager,
      AutoRefillAnalytics autoRefillAnalytics, ConfigurationManager configurationManager) {
    return new AutoRefillEnrollmentViewModel(helper, pharmacyUtil, banner, dataManager, autoRefillAnalytics, configurationManager);
  }
}
