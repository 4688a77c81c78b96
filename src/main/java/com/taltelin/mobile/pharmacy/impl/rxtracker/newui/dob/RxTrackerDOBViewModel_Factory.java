/*
 * Builds RxTrackerDOBViewModel objects for Dagger from four providers: the tracker helper, banner,
 * tracker analytics and PharmacyUtil. get fetches one value from each, in that order, and
 * newInstance forwards them positionally to the view-model constructor. The constructor and create
 * only keep the providers, so nothing is fetched until get runs.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.dob;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerAnalytics;
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerHelper;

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
public final class RxTrackerDOBViewModel_Factory implements Factory<RxTrackerDOBViewModel> {
  private final Provider<RxTrackerHelper> rxHelperProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<RxTrackerAnalytics> rxTrackerAnalyticsProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  public RxTrackerDOBViewModel_Factory(Provider<RxTrackerHelper> rxHelperProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<RxTrackerAnalytics> rxTrackerAnalyticsProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider) {
    this.rxHelperProvider = rxHelperProvider;
    this.bannerProvider = bannerProvider;
    this.rxTrackerAnalyticsProvider = rxTrackerAnalyticsProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
  }

  @Override
  public RxTrackerDOBViewModel get() {
    // Each call queries all four providers again and builds a new view model; if one provider
    // throws, the providers after it are not queried.
    return newInstance(rxHelperProvider.get(), bannerProvider.get(), rxTrackerAnalyticsProvider.get(), pharmacyUtilProvider.get());
  }

  public static RxTrackerDOBViewModel_Factory create(Provider<RxTrackerHelper> rxHelperProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<RxTrackerAnalytics> rxTrackerAnalyticsProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider) {
    return new RxTrackerDOBViewModel_Factory(rxHelperProvider, bannerProvider, rxTrackerAnalyticsProvider, pharmacyUtilProvider);
  }

  // Builds a view model directly from ready objects without going through providers; the argument
  // order must match the RxTrackerDOBViewModel constructor.
  public static RxTrackerDOBViewModel newInstance(RxTrackerHelper rxHelper, TaltelinBanner banner,
      RxTrackerAnalytics rxTrackerAnalytics, PharmacyUtil pharmacyUtil) {
    return new RxTrackerDOBViewModel(rxHelper, banner, rxTrackerAnalytics, pharmacyUtil);
  }
}
