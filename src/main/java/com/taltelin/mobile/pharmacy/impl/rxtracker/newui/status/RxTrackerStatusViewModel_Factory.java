/*
 * Creates RxTrackerStatusViewModel objects for Dagger from seven dependency providers. create only
 * wraps the providers. get resolves every provider on each call and passes the values to
 * newInstance, which calls the view model's constructor. Each get therefore returns a new view
 * model holding whatever the providers hand out at that moment. The empty @ScopeMetadata marks no
 * scope, and nothing here caches a result.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutHelper;
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryManager;
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerAnalytics;
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerStatusDataManager;
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerStatusUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxTrackerStatusViewModel_Factory implements Factory<RxTrackerStatusViewModel> {
  /**
   * Each field holds one provider, and every provider is queried again on every get call rather
   * than once at construction.
   */
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<RxTrackerAnalytics> rxAnalyticsProvider;

  private final Provider<RxTrackerStatusUtil> rxTrackerStatusUtilProvider;

  private final Provider<PharmacyCheckoutHelper> checkoutHelperProvider;

  /**
   * Supplies the status data manager that the view model receives as its fifth constructor
   * argument.
   */
  private final Provider<RxTrackerStatusDataManager> dataMangerProvider;

  private final Provider<RxDeliveryManager> deliveryManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public RxTrackerStatusViewModel_Factory(Provider<TaltelinBanner> bannerProvider,
      Provider<RxTrackerAnalytics> rxAnalyticsProvider,
      Provider<RxTrackerStatusUtil> rxTrackerStatusUtilProvider,
      Provider<PharmacyCheckoutHelper> checkoutHelperProvider,
      Provider<RxTrackerStatusDataManager> dataMangerProvider,
      Provider<RxDeliveryManager> deliveryManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.bannerProvider = bannerProvider;
    this.rxAnalyticsProvider = rxAnalyticsProvider;
    this.rxTrackerStatusUtilProvider = rxTrackerStatusUtilProvider;
    this.checkoutHelperProvider = checkoutHelperProvider;
    this.dataMangerProvider = dataMangerProvider;
    this.deliveryManagerProvider = deliveryManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public RxTrackerStatusViewModel get() {
    // Providers are resolved left to right in constructor-parameter order. A provider that throws
    // stops creation before later providers are touched, and no view model is built.
    return newInstance(bannerProvider.get(), rxAnalyticsProvider.get(), rxTrackerStatusUtilProvider.get(), checkoutHelperProvider.get(), dataMangerProvider.get(), deliveryManagerProvider.get(), configurationManagerProvider.get());
  }

  /**
   * Static entry point a component uses to obtain this factory; it stores the providers
   * unresolved.
   */
  public static RxTrackerStatusViewModel_Factory create(Provider<TaltelinBanner> bannerProvider,
      Provider<RxTrackerAnalytics> rxAnalyticsProvider,
      Provider<RxTrackerStatusUtil> rxTrackerStatusUtilProvider,
      Provider<PharmacyCheckoutHelper> checkoutHelperProvider,
      Provider<RxTrackerStatusDataManager> dataMangerProvider,
      Provider<RxDeliveryManager> deliveryManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new RxTrackerStatusViewModel_Factory(bannerProvider, rxAnalyticsProvider, rxTrackerStatusUtilProvider, checkoutHelperProvider, dataMangerProvider, deliveryManagerProvider, configurationManagerProvider);
  }

  /**
   * Builds the view model straight from already resolved values, bypassing the providers. Its
   * parameter order must match the view model constructor, or arguments of the same type could be
   * swapped.
   */
  public static RxTrackerStatusViewModel newInstance(TaltelinBanner banner,
      RxTrackerAnalytics rxAnalytics, RxTrackerStatusUtil rxTrackerStatusUtil,
      PharmacyCheckoutHelper checkoutHelper, RxTrackerStatusDataManager dataManger,
      RxDeliveryManager deliveryManager, ConfigurationManager configurationManager) {
    return new RxTrackerStatusViewModel(banner, rxAnalytics, rxTrackerStatusUtil, checkoutHelper, dataManger, deliveryManager, configurationManager);
  }
}
