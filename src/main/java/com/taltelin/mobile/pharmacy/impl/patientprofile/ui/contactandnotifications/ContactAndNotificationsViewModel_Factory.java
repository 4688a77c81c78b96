/*
 * Creates ContactAndNotificationsViewModel objects from three dependencies: a PharmacyUtil, an
 * UpdatePatientProfileHelper and a PatientProfileAnalytics. Each is held as a provider and
 * resolved inside get, so nothing is looked up until a view model is actually requested. get
 * passes the three resolved values to newInstance, which calls the constructor in the order util,
 * helper, analytics. Every get produces a new view model.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.contactandnotifications;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactAndNotificationsViewModel_Factory implements Factory<ContactAndNotificationsViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<UpdatePatientProfileHelper> helperProvider;

  private final Provider<PatientProfileAnalytics> patientAnalyticsProvider;

  public ContactAndNotificationsViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<UpdatePatientProfileHelper> helperProvider,
      Provider<PatientProfileAnalytics> patientAnalyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.helperProvider = helperProvider;
    this.patientAnalyticsProvider = patientAnalyticsProvider;
  }

  // All three providers are queried on every call, in constructor-argument order; whether they
  // return shared or new objects depends on their own bindings.
  @Override
  public ContactAndNotificationsViewModel get() {
    return newInstance(pharmacyUtilProvider.get(), helperProvider.get(), patientAnalyticsProvider.get());
  }

  public static ContactAndNotificationsViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<UpdatePatientProfileHelper> helperProvider,
      Provider<PatientProfileAnalytics> patientAnalyticsProvider) {
    return new ContactAndNotificationsViewModel_Factory(pharmacyUtilProvider, helperProvider, patientAnalyticsProvider);
  }

  // Argument order must match the view model's constructor; since the three types differ, a
  // mismatch fails to compile rather than silently swapping values.
  public static ContactAndNotificationsViewModel newInstance(PharmacyUtil pharmacyUtil,
      UpdatePatientProfileHelper helper, PatientProfileAnalytics patientAnalytics) {
    return new ContactAndNotificationsViewModel(pharmacyUtil, helper, patientAnalytics);
  }
}
