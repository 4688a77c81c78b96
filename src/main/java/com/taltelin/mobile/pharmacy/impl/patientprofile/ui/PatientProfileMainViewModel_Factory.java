/*
 * Supplies PatientProfileMainViewModel instances whose only dependency is a PharmacyUtil: get
 * resolves the provider and passes the result to newInstance, which calls the view-model
 * constructor.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PatientProfileMainViewModel_Factory implements Factory<PatientProfileMainViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  public PatientProfileMainViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
  }

  @Override
  public PatientProfileMainViewModel get() {
    // Each call constructs a new view model, and this factory keeps no reference to it.
    return newInstance(pharmacyUtilProvider.get());
  }

  public static PatientProfileMainViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider) {
    return new PatientProfileMainViewModel_Factory(pharmacyUtilProvider);
  }

  /**
   * Static so that a view model can be built from an already resolved PharmacyUtil without going
   * through a provider.
   */
  public static PatientProfileMainViewModel newInstance(PharmacyUtil pharmacyUtil) {
    return new PatientProfileMainViewModel(pharmacyUtil);
  }
}
