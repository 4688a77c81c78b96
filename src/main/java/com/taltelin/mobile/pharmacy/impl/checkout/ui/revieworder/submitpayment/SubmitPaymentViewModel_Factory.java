/*
 * Builds SubmitPaymentViewModel instances from four providers: data manager, helper, analytics and
 * PharmacyUtil. The providers are fixed at construction, and create() is only a static wrapper
 * around the constructor. On every call, get() resolves each provider and forwards the values to
 * newInstance, which calls the view model constructor in that same order.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.submitpayment;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutAnalytics;
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutDataManager;
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmitPaymentViewModel_Factory implements Factory<SubmitPaymentViewModel> {
  private final Provider<PharmacyCheckoutDataManager> dataManagerProvider;

  private final Provider<PharmacyCheckoutHelper> helperProvider;

  private final Provider<PharmacyCheckoutAnalytics> analyticsProvider;

  /**
   * PharmacyUtil comes last here, after analytics, while the review-order factory puts it before
   * analytics. The order must follow the SubmitPaymentViewModel constructor.
   */
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  public SubmitPaymentViewModel_Factory(Provider<PharmacyCheckoutDataManager> dataManagerProvider,
      Provider<PharmacyCheckoutHelper> helperProvider,
      Provider<PharmacyCheckoutAnalytics> analyticsProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
  }

  @Override
  public SubmitPaymentViewModel get() {
    // All four providers are asked on every call, and a new SubmitPaymentViewModel is built each
    // time. A provider that throws stops construction.
    return newInstance(dataManagerProvider.get(), helperProvider.get(), analyticsProvider.get(), pharmacyUtilProvider.get());
  }

  public static SubmitPaymentViewModel_Factory create(
      Provider<PharmacyCheckoutDataManager> dataManagerProvider,
      Provider<PharmacyCheckoutHelper> helperProvider,
      Provider<PharmacyCheckoutAnalytics> analyticsProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider) {
    return new SubmitPaymentViewModel_Factory(dataManagerProvider, helperProvider, analyticsProvider, pharmacyUtilProvider);
  }

  /**
   * The parameter order matches the view model constructor: data manager, helper, analytics,
   * PharmacyUtil. It can be called with plain objects and no providers.
   */
  public static SubmitPaymentViewModel newInstance(PharmacyCheckoutDataManager dataManager,
      PharmacyCheckoutHelper helper, PharmacyCheckoutAnalytics analytics,
      PharmacyUtil pharmacyUtil) {
    return new SubmitPaymentViewModel(dataManager, helper, analytics, pharmacyUtil);
  }
}
