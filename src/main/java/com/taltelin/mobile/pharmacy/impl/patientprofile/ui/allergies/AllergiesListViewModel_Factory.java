/*
 * Builds AllergiesListViewModel instances on request. get resolves a PharmacyUtil from the held
 * provider and passes it to newInstance, which calls the constructor. Every get call therefore
 * yields a new view model object.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.allergies;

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
public final class AllergiesListViewModel_Factory implements Factory<AllergiesListViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  public AllergiesListViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
  }

  @Override
  public AllergiesListViewModel get() {
    return newInstance(pharmacyUtilProvider.get());
  }

  public static AllergiesListViewModel_Factory create(Provider<PharmacyUtil> pharmacyUtilProvider) {
    return new AllergiesListViewModel_Factory(pharmacyUtilProvider);
  }

  // Lets code that already holds a PharmacyUtil build the view model without going through a
  // provider; get also routes through here.
  public static AllergiesListViewModel newInstance(PharmacyUtil pharmacyUtil) {
    return new AllergiesListViewModel(pharmacyUtil);
  }
}
