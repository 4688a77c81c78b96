/*
 * Builds PrescriptionHistoryViewModel instances from five dependencies: a history helper, the data
 * manager, history analytics, pharmacy utilities and the configuration manager. The factory holds
 * one provider per dependency. get asks each provider for a value and passes the results, in the
 * same order, to newInstance, which calls the view model constructor. Nothing is kept between
 * calls, so each get yields a new view model.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryAnalytics;
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating instances of the {@link PrescriptionHistoryViewModel} class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrescriptionHistoryViewModel_Factory implements Factory<PrescriptionHistoryViewModel> {
  private final Provider<PrescriptionHistoryHelper> helperProvider;

  private final Provider<PrescriptionHistoryDataManager> dataManagerProvider;

  private final Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get runs.
   */
  public PrescriptionHistoryViewModel_Factory(Provider<PrescriptionHistoryHelper> helperProvider,
      Provider<PrescriptionHistoryDataManager> dataManagerProvider,
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.helperProvider = helperProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.historyAnalyticsProvider = historyAnalyticsProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public PrescriptionHistoryViewModel get() {
    // Providers are read left to right at call time; if any of them throws, no view model is built
    // and the exception propagates to the caller.
    return newInstance(helperProvider.get(), dataManagerProvider.get(), historyAnalyticsProvider.get(), pharmacyUtilProvider.get(), configurationManagerProvider.get());
  }

  public static PrescriptionHistoryViewModel_Factory create(
      Provider<PrescriptionHistoryHelper> helperProvider,
      Provider<PrescriptionHistoryDataManager> dataManagerProvider,
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new PrescriptionHistoryViewModel_Factory(helperProvider, dataManagerProvider, historyAnalyticsProvider, pharmacyUtilProvider, configurationManagerProvider);
  }

  /**
   * Static path for callers that already hold all five values, such as tests; the argument order
   * must match the view model's constructor.
   */
  public static PrescriptionHistoryViewModel newInstance(PrescriptionHistoryHelper helper,
      PrescriptionHistoryDataManager dataManager, PrescriptionHistoryAnalytics historyAnalytics,
      PharmacyUtil pharmacyUtil, ConfigurationManager configurationManager) {
    return new PrescriptionHistoryViewModel(helper, dataManager, historyAnalytics, pharmacyUtil, configurationManager);
  }
}
