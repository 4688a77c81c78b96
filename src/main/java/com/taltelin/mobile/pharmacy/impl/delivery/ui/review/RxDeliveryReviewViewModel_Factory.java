/*
 * Builds RxDeliveryReviewViewModel instances from five providers: PharmacyUtil,
 * RxDeliveryDataManager, PharmacyWalletHelper, RxDeliveryManager and RxDeliveryAnalytics. create
 * wraps the providers in a factory. get resolves all five and passes them to newInstance, which
 * calls the view model constructor with them in the same fixed order. The factory keeps only
 * providers and never a built view model, so each get returns a new view model.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.review;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryAnalytics;
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryDataManager;
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryManager;
import com.taltelin.mobile.pharmacy.impl.wallet.util.PharmacyWalletHelper;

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
public final class RxDeliveryReviewViewModel_Factory implements Factory<RxDeliveryReviewViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RxDeliveryDataManager> dataManagerProvider;

  private final Provider<PharmacyWalletHelper> walletHelperProvider;

  private final Provider<RxDeliveryManager> deliveryManagerProvider;

  private final Provider<RxDeliveryAnalytics> analyticsProvider;

  // Providers are stored unresolved, so building the factory does not build any dependency;
  // nothing is fetched until get runs.
  public RxDeliveryReviewViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxDeliveryDataManager> dataManagerProvider,
      Provider<PharmacyWalletHelper> walletHelperProvider,
      Provider<RxDeliveryManager> deliveryManagerProvider,
      Provider<RxDeliveryAnalytics> analyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.walletHelperProvider = walletHelperProvider;
    this.deliveryManagerProvider = deliveryManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Resolves the providers left to right in constructor-argument order. If one of them throws, the
  // later providers are never asked and no view model is created.
  @Override
  public RxDeliveryReviewViewModel get() {
    return newInstance(pharmacyUtilProvider.get(), dataManagerProvider.get(), walletHelperProvider.get(), deliveryManagerProvider.get(), analyticsProvider.get());
  }

  public static RxDeliveryReviewViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxDeliveryDataManager> dataManagerProvider,
      Provider<PharmacyWalletHelper> walletHelperProvider,
      Provider<RxDeliveryManager> deliveryManagerProvider,
      Provider<RxDeliveryAnalytics> analyticsProvider) {
    return new RxDeliveryReviewViewModel_Factory(pharmacyUtilProvider, dataManagerProvider, walletHelperProvider, deliveryManagerProvider, analyticsProvider);
  }

  // Static path for callers that already hold all five dependencies. The argument order must match
  // the view model constructor, since the call is purely positional.
  public static RxDeliveryReviewViewModel newInstance(PharmacyUtil pharmacyUtil,
      RxDeliveryDataManager dataManager, PharmacyWalletHelper walletHelper,
      RxDeliveryManager deliveryManager, RxDeliveryAnalytics analytics) {
    return new RxDeliveryReviewViewModel(pharmacyUtil, dataManager, walletHelper, deliveryManager, analytics);
  }
}
