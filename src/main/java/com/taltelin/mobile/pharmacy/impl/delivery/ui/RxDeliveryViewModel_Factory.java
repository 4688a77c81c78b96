/*
 * Creates RxDeliveryViewModel instances for Dagger from a PharmacyUtil and an
 * RxDeliveryDataManager held as providers. get() resolves both providers on every call and passes
 * them in that order to newInstance, which calls the view model constructor.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui;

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
public final class RxDeliveryViewModel_Factory implements Factory<RxDeliveryViewModel> {
  /**
   * Holds a provider rather than a value, so each get() asks for a current PharmacyUtil.
   */
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RxDeliveryDataManager> dataManagerProvider;

  public RxDeliveryViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxDeliveryDataManager> dataManagerProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RxDeliveryViewModel get() {
    return newInstance(pharmacyUtilProvider.get(), dataManagerProvider.get());
  }

  public static RxDeliveryViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RxDeliveryDataManager> dataManagerProvider) {
    return new RxDeliveryViewModel_Factory(pharmacyUtilProvider, dataManagerProvider);
  }

  /**
   * Argument order matches the view model constructor, pharmacy util first and data manager
   * second; get() relies on that order.
   */
  public static RxDeliveryViewModel newInstance(PharmacyUtil pharmacyUtil,
      RxDeliveryDataManager dataManager) {
    return new RxDeliveryViewModel(pharmacyUtil, dataManager);
  }
}
