/*
 * Builds DisclosureActivityViewModel instances from five dependencies: a fraud-check service, a
 * telemeter, a banner, the customer profile repository and the preferences manager. get() resolves
 * every provider and passes the results to newInstance, which calls the view model's constructor
 * with the arguments in the same order. Because newInstance always uses new, each get() call
 * produces a separate view model. The static create and newInstance methods allow construction
 * from providers or from already-resolved values.
 */
package com.taltelin.mobile.welcome.impl.viewmodel;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisclosureActivityViewModel_Factory implements Factory<DisclosureActivityViewModel> {
  /**
   * One provider per view-model constructor argument. Each is final and is read again on every
   * get().
   */
  private final Provider<InAuthFraudService> inAuthFraudServiceProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  public DisclosureActivityViewModel_Factory(
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<Telemeter> telemeterProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.inAuthFraudServiceProvider = inAuthFraudServiceProvider;
    this.telemeterProvider = telemeterProvider;
    this.bannerProvider = bannerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Providers are resolved left to right in constructor order. If one throws, no view model is
   * built and the providers to its right are never called.
   */
  @Override
  public DisclosureActivityViewModel get() {
    return newInstance(inAuthFraudServiceProvider.get(), telemeterProvider.get(), bannerProvider.get(), customerProfileRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Same as the constructor, with the arguments in identical order.
   */
  public static DisclosureActivityViewModel_Factory create(
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<Telemeter> telemeterProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new DisclosureActivityViewModel_Factory(inAuthFraudServiceProvider, telemeterProvider, bannerProvider, customerProfileRepositoryProvider, preferencesManagerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without providers.
   * Nothing here reorders the arguments, so their order must match the view model's constructor
   * exactly.
   */
  public static DisclosureActivityViewModel newInstance(InAuthFraudService inAuthFraudService,
      Telemeter telemeter, TaltelinBanner banner, CustomerProfileRepository customerProfileRepository,
      TaltelinPreferencesManager preferencesManager) {
    return new DisclosureActivityViewModel(inAuthFraudService, telemeter, banner, customerProfileRepository, preferencesManager);
  }
}
