/*
 * Dagger factory that builds PatientProfileViewModel from seven dependencies, each held as a
 * provider. get() asks every provider for a value at call time and passes the values to
 * newInstance, which calls the view model constructor, so each get() yields a separate view model.
 * create() wires up a factory from the providers, and newInstance can build a view model from
 * ready values without any providers.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.profile;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.PatientProfileAnalytics;
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.UpdatePatientProfileHelper;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PatientProfileViewModel_Factory implements Factory<PatientProfileViewModel> {
  /**
   * Providers are kept rather than values, so each dependency is resolved when a view model is
   * requested, not when the factory is built.
   */
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider;

  private final Provider<Build> buildProvider;

  private final Provider<UpdatePatientProfileHelper> helperProvider;

  private final Provider<PatientProfileAnalytics> patientAnalyticsProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  /**
   * Assigns all seven providers without calling any of them.
   */
  public PatientProfileViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider, Provider<Build> buildProvider,
      Provider<UpdatePatientProfileHelper> helperProvider,
      Provider<PatientProfileAnalytics> patientAnalyticsProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.buildProvider = buildProvider;
    this.helperProvider = helperProvider;
    this.patientAnalyticsProvider = patientAnalyticsProvider;
    this.bannerProvider = bannerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public PatientProfileViewModel get() {
    // Providers are read in constructor parameter order, pharmacy util first and customer profile
    // repository last. If any provider throws, creation stops before the view model exists.
    return newInstance(pharmacyUtilProvider.get(), exceptionLoggerProvider.get(), buildProvider.get(), helperProvider.get(), patientAnalyticsProvider.get(), bannerProvider.get(), customerProfileRepositoryProvider.get());
  }

  public static PatientProfileViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider, Provider<Build> buildProvider,
      Provider<UpdatePatientProfileHelper> helperProvider,
      Provider<PatientProfileAnalytics> patientAnalyticsProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new PatientProfileViewModel_Factory(pharmacyUtilProvider, exceptionLoggerProvider, buildProvider, helperProvider, patientAnalyticsProvider, bannerProvider, customerProfileRepositoryProvider);
  }

  /**
   * Passes the values straight through in the order the constructor declares them, so any change
   * to the PatientProfileViewModel constructor must be matched here and in get().
   */
  public static PatientProfileViewModel newInstance(PharmacyUtil pharmacyUtil,
      CrashlyticsLoggerDelegate exceptionLogger, Build build, UpdatePatientProfileHelper helper,
      PatientProfileAnalytics patientAnalytics, TaltelinBanner banner,
      CustomerProfileRepository customerProfileRepository) {
    return new PatientProfileViewModel(pharmacyUtil, exceptionLogger, build, helper, patientAnalytics, banner, customerProfileRepository);
  }
}
