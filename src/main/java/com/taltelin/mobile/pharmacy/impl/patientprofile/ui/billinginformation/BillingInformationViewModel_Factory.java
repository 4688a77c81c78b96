/*
 * Produces BillingInformationViewModel objects. get fetches a PharmacyUtil from the provider each
 * time and hands it to newInstance, which runs the constructor. No instance is kept, so each
 * request yields a fresh view model.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.billinginformation;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingInformationViewModel_Factory implements Factory<BillingInformationViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  public BillingInformationViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
  }

  @Override
  public BillingInformationViewModel get() {
    return newInstance(pharmacyUtilProvider.get());
  }

  public static BillingInformationViewModel_Factory create(Provider<PharmacyUtil> pharmacyUtilProvider) {
    return new BillingInformationViewModel_Factory(pharmacyUtilProvider);
  }

  // Bypasses the provider for callers that already have a PharmacyUtil; get uses this same path.
  public static BillingInformationViewModel newInstance(PharmacyUtil pharmacyUtil) {
    return new BillingInformationViewModel(pharmacyUtil);
  }
}
