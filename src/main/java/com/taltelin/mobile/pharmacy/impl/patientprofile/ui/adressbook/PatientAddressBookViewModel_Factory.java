/*
 * Creates PatientAddressBookViewModel instances from four dependencies: a PharmacyUtil, a
 * CrashlyticsLoggerDelegate, a Build and the PatientProfileAnalytics. get resolves all four
 * providers, in that order, on every call. It hands them to newInstance, which calls the
 * view-model constructor with the same argument order. Each call to get therefore yields a
 * separate view model.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.PatientProfileAnalytics;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PatientAddressBookViewModel_Factory implements Factory<PatientAddressBookViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  /**
   * Handed to the view model as its second constructor argument, named exceptionLogger there.
   */
  private final Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider;

  private final Provider<Build> buildProvider;

  private final Provider<PatientProfileAnalytics> patientAnalyticsProvider;

  public PatientAddressBookViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider, Provider<Build> buildProvider,
      Provider<PatientProfileAnalytics> patientAnalyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.buildProvider = buildProvider;
    this.patientAnalyticsProvider = patientAnalyticsProvider;
  }

  @Override
  public PatientAddressBookViewModel get() {
    // The providers are evaluated left to right, so the util is resolved first and the analytics
    // last; a provider that fails stops creation before the constructor runs.
    return newInstance(pharmacyUtilProvider.get(), exceptionLoggerProvider.get(), buildProvider.get(), patientAnalyticsProvider.get());
  }

  public static PatientAddressBookViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider, Provider<Build> buildProvider,
      Provider<PatientProfileAnalytics> patientAnalyticsProvider) {
    // Static shortcut for the constructor; the four providers are only stored, not called.
    return new PatientAddressBookViewModel_Factory(pharmacyUtilProvider, exceptionLoggerProvider, buildProvider, patientAnalyticsProvider);
  }

  /**
   * Static entry point taking already resolved dependencies. get uses it, and it can build the
   * view model without any providers.
   */
  public static PatientAddressBookViewModel newInstance(PharmacyUtil pharmacyUtil,
      CrashlyticsLoggerDelegate exceptionLogger, Build build,
      PatientProfileAnalytics patientAnalytics) {
    return new PatientAddressBookViewModel(pharmacyUtil, exceptionLogger, build, patientAnalytics);
  }
}
