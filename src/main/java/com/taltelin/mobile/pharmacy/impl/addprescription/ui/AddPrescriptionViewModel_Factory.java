/*
 * Builds AddPrescriptionViewModel objects, passing each one the PharmacyUtil the provider returns
 * at that moment.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui;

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
    "rawtypes"
})
public final class AddPrescriptionViewModel_Factory implements Factory<AddPrescriptionViewModel> {
  // A provider is held rather than a PharmacyUtil, so each get() asks again and any sharing
  // depends on the provider.
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  public AddPrescriptionViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
  }

  @Override
  public AddPrescriptionViewModel get() {
    return newInstance(pharmacyUtilProvider.get());
  }

  public static AddPrescriptionViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider) {
    return new AddPrescriptionViewModel_Factory(pharmacyUtilProvider);
  }

  // Lets callers build the view model with a PharmacyUtil they already have, skipping the
  // provider; get() also goes through here.
  public static AddPrescriptionViewModel newInstance(PharmacyUtil pharmacyUtil) {
    return new AddPrescriptionViewModel(pharmacyUtil);
  }
}
