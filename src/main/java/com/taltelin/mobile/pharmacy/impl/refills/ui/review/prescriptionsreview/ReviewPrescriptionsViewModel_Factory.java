/*
 * Creates ReviewPrescriptionsViewModel instances from a PharmacyUtil provider and a
 * RefillsDataManager provider. get resolves both providers on each call, pharmacy util first, and
 * passes them to newInstance, which calls the constructor, so every get yields a new view model.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.review.prescriptionsreview;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewPrescriptionsViewModel_Factory implements Factory<ReviewPrescriptionsViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RefillsDataManager> dataManagerProvider;

  public ReviewPrescriptionsViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RefillsDataManager> dataManagerProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ReviewPrescriptionsViewModel get() {
    // A null provider given to the constructor fails only here, with a NullPointerException.
    return newInstance(pharmacyUtilProvider.get(), dataManagerProvider.get());
  }

  public static ReviewPrescriptionsViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RefillsDataManager> dataManagerProvider) {
    return new ReviewPrescriptionsViewModel_Factory(pharmacyUtilProvider, dataManagerProvider);
  }

  public static ReviewPrescriptionsViewModel newInstance(PharmacyUtil pharmacyUtil,
      RefillsDataManager dataManager) {
    // The arguments follow the constructor's parameter order, PharmacyUtil and then
    // RefillsDataManager.
    return new ReviewPrescriptionsViewModel(pharmacyUtil, dataManager);
  }
}
