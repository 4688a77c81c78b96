/*
 * Creates EditAddressViewModel instances from a PharmacyUtil, an UpdatePatientProfileHelper and
 * the PatientProfileAnalytics. get resolves the three providers in that order and passes the
 * results to newInstance, which calls the view-model constructor with matching argument order.
 * Nothing is cached, so each get produces a separate view model.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.editaddress;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.PatientProfileAnalytics;
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.UpdatePatientProfileHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditAddressViewModel_Factory implements Factory<EditAddressViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  /**
   * Resolved on every get, so whether view models share one helper depends on how this provider is
   * bound.
   */
  private final Provider<UpdatePatientProfileHelper> helperProvider;

  private final Provider<PatientProfileAnalytics> patientAnalyticsProvider;

  public EditAddressViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<UpdatePatientProfileHelper> helperProvider,
      Provider<PatientProfileAnalytics> patientAnalyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.helperProvider = helperProvider;
    this.patientAnalyticsProvider = patientAnalyticsProvider;
  }

  @Override
  public EditAddressViewModel get() {
    // Providers are evaluated left to right; if one throws, the later ones are not called and no
    // view model is built.
    return newInstance(pharmacyUtilProvider.get(), helperProvider.get(), patientAnalyticsProvider.get());
  }

  public static EditAddressViewModel_Factory create(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<UpdatePatientProfileHelper> helperProvider,
      Provider<PatientProfileAnalytics> patientAnalyticsProvider) {
    return new EditAddressViewModel_Factory(pharmacyUtilProvider, helperProvider, patientAnalyticsProvider);
  }

  public static EditAddressViewModel newInstance(PharmacyUtil pharmacyUtil,
      UpdatePatientProfileHelper helper, PatientProfileAnalytics patientAnalytics) {
    // Static so callers holding resolved dependencies can build the view model without providers;
    // get delegates here too.
    return new EditAddressViewModel(pharmacyUtil, helper, patientAnalytics);
  }
}
