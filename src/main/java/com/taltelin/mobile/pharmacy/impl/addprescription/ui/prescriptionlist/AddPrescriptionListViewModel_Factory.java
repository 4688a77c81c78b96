/*
 * Builds AddPrescriptionListViewModel for Dagger, using the same three dependencies as the entry
 * ViewModel: PharmacyUtil, AddPrescriptionHelper and AddPrescriptionAnalytics. get() resolves the
 * providers and delegates to newInstance, which calls the constructor with new, so no instance is
 * reused between calls. The empty scope metadata marks the binding as unscoped.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionAnalytics;
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPrescriptionListViewModel_Factory implements Factory<AddPrescriptionListViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<AddPrescriptionHelper> helperProvider;

  private final Provider<AddPrescriptionAnalytics> analyticsProvider;

  public AddPrescriptionListViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<AddPrescriptionHelper> helperProvider,
      Provider<AddPrescriptionAnalytics> analyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call resolves all three providers in argument order; any provider failure stops
   * construction.
   */
  @Override
  public AddPrescriptionListViewModel get() {
    return newInstance(pharmacyUtilProvider.get(), helperProvider.get(), analyticsProvider.get());
  }

  public static AddPrescriptionListViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<AddPrescriptionHelper> helperProvider,
      Provider<AddPrescriptionAnalytics> analyticsProvider) {
    return new AddPrescriptionListViewModel_Factory(pharmacyUtilProvider, helperProvider, analyticsProvider);
  }

  /**
   * Takes already-resolved objects, so the ViewModel can be built without any providers. The
   * parameter order mirrors the constructor.
   */
  public static AddPrescriptionListViewModel newInstance(PharmacyUtil pharmacyUtil,
      AddPrescriptionHelper helper, AddPrescriptionAnalytics analytics) {
    return new AddPrescriptionListViewModel(pharmacyUtil, helper, analytics);
  }
}
