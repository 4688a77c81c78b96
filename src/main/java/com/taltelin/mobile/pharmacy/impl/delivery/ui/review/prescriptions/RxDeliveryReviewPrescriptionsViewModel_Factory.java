/*
 * Builds RxDeliveryReviewPrescriptionsViewModel from a PharmacyUtil and a RxDeliveryDataManager.
 * get resolves both providers, pharmacy util first, and passes them to newInstance, which calls
 * the constructor; create only wraps the two providers. Each get yields a new view model, while
 * whether the data manager is shared depends on what its provider returns.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.review.prescriptions;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryDataManager;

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
public final class RxDeliveryReviewPrescriptionsViewModel_Factory implements Factory<RxDeliveryReviewPrescriptionsViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RxDeliveryDataManager> dataManagerProvider;

  public RxDeliveryReviewPrescriptionsViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxDeliveryDataManager> dataManagerProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  // The provider order here must stay aligned with the parameter order of newInstance, because
  // both are plain positional calls.
  @Override
  public RxDeliveryReviewPrescriptionsViewModel get() {
    return newInstance(pharmacyUtilProvider.get(), dataManagerProvider.get());
  }

  public static RxDeliveryReviewPrescriptionsViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxDeliveryDataManager> dataManagerProvider) {
    return new RxDeliveryReviewPrescriptionsViewModel_Factory(pharmacyUtilProvider, dataManagerProvider);
  }

  // Usable without providers when both dependencies are already in hand.
  public static RxDeliveryReviewPrescriptionsViewModel newInstance(PharmacyUtil pharmacyUtil,
      RxDeliveryDataManager dataManager) {
    return new RxDeliveryReviewPrescriptionsViewModel(pharmacyUtil, dataManager);
  }
}
