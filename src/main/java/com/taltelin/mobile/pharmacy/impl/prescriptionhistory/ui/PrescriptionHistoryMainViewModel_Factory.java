/*
 * Produces PrescriptionHistoryMainViewModel instances from a PharmacyUtil and a
 * PrescriptionHistoryAnalytics, each taken from its own provider. The two providers are captured
 * by the constructor or through create(). get() resolves both and passes them in that order to
 * newInstance, which calls the view model constructor. Nothing is cached here, so each get() call
 * constructs a separate view model.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryAnalytics;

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
public final class PrescriptionHistoryMainViewModel_Factory implements Factory<PrescriptionHistoryMainViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider;

  public PrescriptionHistoryMainViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.historyAnalyticsProvider = historyAnalyticsProvider;
  }

  @Override
  public PrescriptionHistoryMainViewModel get() {
    // The util provider is resolved before the analytics provider because Java evaluates arguments
    // left to right, and if either get() throws, no view model is built.
    return newInstance(pharmacyUtilProvider.get(), historyAnalyticsProvider.get());
  }

  public static PrescriptionHistoryMainViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider) {
    return new PrescriptionHistoryMainViewModel_Factory(pharmacyUtilProvider, historyAnalyticsProvider);
  }

  public static PrescriptionHistoryMainViewModel newInstance(PharmacyUtil pharmacyUtil,
      PrescriptionHistoryAnalytics historyAnalytics) {
    return new PrescriptionHistoryMainViewModel(pharmacyUtil, historyAnalytics);
  }
}
