/*
 * Builds RxDetailsViewModel objects from four dependencies: a PrescriptionDetailsHelper, a
 * PharmacyUtil, a PrescriptionHistoryAnalytics and a TaltelinBanner. Providers are kept from
 * construction, and get resolves each of them once and passes the results to newInstance.
 * newInstance calls the view model constructor, so every get returns a new view model.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.details;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.util.PrescriptionDetailsHelper;
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxDetailsViewModel_Factory implements Factory<RxDetailsViewModel> {
  private final Provider<PrescriptionDetailsHelper> helperProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public RxDetailsViewModel_Factory(Provider<PrescriptionDetailsHelper> helperProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.helperProvider = helperProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.historyAnalyticsProvider = historyAnalyticsProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the helper provider is called first and the
   * banner provider last. A provider that throws stops construction before the later providers
   * run.
   */
  @Override
  public RxDetailsViewModel get() {
    return newInstance(helperProvider.get(), pharmacyUtilProvider.get(), historyAnalyticsProvider.get(), bannerProvider.get());
  }

  public static RxDetailsViewModel_Factory create(Provider<PrescriptionDetailsHelper> helperProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new RxDetailsViewModel_Factory(helperProvider, pharmacyUtilProvider, historyAnalyticsProvider, bannerProvider);
  }

  /**
   * Builds the view model without providers for callers that already hold the four objects. The
   * argument order must match the RxDetailsViewModel constructor.
   */
  public static RxDetailsViewModel newInstance(PrescriptionDetailsHelper helper,
      PharmacyUtil pharmacyUtil, PrescriptionHistoryAnalytics historyAnalytics,
      TaltelinBanner banner) {
    return new RxDetailsViewModel(helper, pharmacyUtil, historyAnalytics, banner);
  }
}
