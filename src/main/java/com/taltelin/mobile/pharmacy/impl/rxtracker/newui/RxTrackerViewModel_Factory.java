/*
 * Builds RxTrackerViewModel objects for Dagger from six providers: the tracker helper, banner,
 * tracker analytics, PharmacyUtil, status data manager and configuration manager. The constructor
 * and create only store the providers; get fetches one value from each and hands them to
 * newInstance, which calls the view-model constructor with the arguments in that same order.
 * Nothing is cached, so every get call yields a new view model.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerAnalytics;
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerHelper;
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerStatusDataManager;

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
public final class RxTrackerViewModel_Factory implements Factory<RxTrackerViewModel> {
  private final Provider<RxTrackerHelper> rxHelperProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<RxTrackerAnalytics> rxAnalyticsProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RxTrackerStatusDataManager> dataManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public RxTrackerViewModel_Factory(Provider<RxTrackerHelper> rxHelperProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<RxTrackerAnalytics> rxAnalyticsProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxTrackerStatusDataManager> dataManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.rxHelperProvider = rxHelperProvider;
    this.bannerProvider = bannerProvider;
    this.rxAnalyticsProvider = rxAnalyticsProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public RxTrackerViewModel get() {
    // Java evaluates these arguments left to right, so rxHelperProvider is queried first and
    // configurationManagerProvider last; if a provider throws, the later ones are not queried and
    // no view model is built.
    return newInstance(rxHelperProvider.get(), bannerProvider.get(), rxAnalyticsProvider.get(), pharmacyUtilProvider.get(), dataManagerProvider.get(), configurationManagerProvider.get());
  }

  // Static alternative to the constructor; it does no checks, so a null provider only fails later,
  // when get calls it.
  public static RxTrackerViewModel_Factory create(Provider<RxTrackerHelper> rxHelperProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<RxTrackerAnalytics> rxAnalyticsProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxTrackerStatusDataManager> dataManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new RxTrackerViewModel_Factory(rxHelperProvider, bannerProvider, rxAnalyticsProvider, pharmacyUtilProvider, dataManagerProvider, configurationManagerProvider);
  }

  // Lets callers pass ready objects without providers; the parameters are forwarded positionally,
  // so their order must stay in step with the RxTrackerViewModel constructor.
  public static RxTrackerViewModel newInstance(RxTrackerHelper rxHelper, TaltelinBanner banner,
      RxTrackerAnalytics rxAnalytics, PharmacyUtil pharmacyUtil,
      RxTrackerStatusDataManager dataManager, ConfigurationManager configurationManager) {
    return new RxTrackerViewModel(rxHelper, banner, rxAnalytics, pharmacyUtil, dataManager, configurationManager);
  }
}
