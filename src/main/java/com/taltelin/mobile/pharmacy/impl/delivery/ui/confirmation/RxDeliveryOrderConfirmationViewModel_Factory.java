/*
 * Builds RxDeliveryOrderConfirmationViewModel instances from four dependencies: a delivery data
 * manager, pharmacy util, delivery analytics and a TaltelinBanner. get() resolves each provider on
 * every call, in field order, and forwards the results to newInstance. newInstance invokes the
 * view model constructor with the same order. Each get() therefore returns a new view model.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.confirmation;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryAnalytics;
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxDeliveryOrderConfirmationViewModel_Factory implements Factory<RxDeliveryOrderConfirmationViewModel> {
  private final Provider<RxDeliveryDataManager> dataManagerProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RxDeliveryAnalytics> analyticsProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public RxDeliveryOrderConfirmationViewModel_Factory(
      Provider<RxDeliveryDataManager> dataManagerProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxDeliveryAnalytics> analyticsProvider, Provider<TaltelinBanner> bannerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public RxDeliveryOrderConfirmationViewModel get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are never asked.
    return newInstance(dataManagerProvider.get(), pharmacyUtilProvider.get(), analyticsProvider.get(), bannerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static RxDeliveryOrderConfirmationViewModel_Factory create(
      Provider<RxDeliveryDataManager> dataManagerProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxDeliveryAnalytics> analyticsProvider, Provider<TaltelinBanner> bannerProvider) {
    return new RxDeliveryOrderConfirmationViewModel_Factory(dataManagerProvider, pharmacyUtilProvider, analyticsProvider, bannerProvider);
  }

  /**
   * Lets callers build the view model from values they already hold, skipping the providers; the
   * order is data manager, pharmacy util, analytics, banner.
   */
  public static RxDeliveryOrderConfirmationViewModel newInstance(
      RxDeliveryDataManager dataManager, PharmacyUtil pharmacyUtil, RxDeliveryAnalytics analytics,
      TaltelinBanner banner) {
    return new RxDeliveryOrderConfirmationViewModel(dataManager, pharmacyUtil, analytics, banner);
  }
}
