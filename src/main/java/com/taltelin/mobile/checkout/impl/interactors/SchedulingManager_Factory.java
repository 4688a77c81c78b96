/*
 * Builds SchedulingManager instances from four providers: a CustomerProfileApi, a
 * CustomerProfileRepository, a MobileCommunicationsService and a TaltelinBanner. The constructor
 * or create() only stores the providers. get() asks each provider for a value and hands the four
 * values to newInstance(), which calls the SchedulingManager constructor with them. Between calls,
 * nothing is kept beyond the four final provider references.
 */
package com.taltelin.mobile.checkout.impl.interactors;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.communications.service.MobileCommunicationsService;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.customerprofile.service.CustomerProfileApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SchedulingManager_Factory implements Factory<SchedulingManager> {
  /**
   * Providers are kept rather than values, so every get() call asks each provider again. Whether
   * that yields a fresh object or a shared one depends on how that provider is bound.
   */
  private final Provider<CustomerProfileApi> customerProfileApiProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<MobileCommunicationsService> mobileCommunicationsServiceProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public SchedulingManager_Factory(Provider<CustomerProfileApi> customerProfileApiProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<MobileCommunicationsService> mobileCommunicationsServiceProvider,
      Provider<TaltelinBanner> bannerProvider) {
    // Providers are stored without a null check, so a null provider goes unnoticed here and fails
    // with a NullPointerException only when get() first calls it.
    this.customerProfileApiProvider = customerProfileApiProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.mobileCommunicationsServiceProvider = mobileCommunicationsServiceProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public SchedulingManager get() {
    // Each call ends in a new SchedulingManager object. If a provider throws, the providers after
    // it in this argument list are not called for that attempt.
    return newInstance(customerProfileApiProvider.get(), customerProfileRepositoryProvider.get(), mobileCommunicationsServiceProvider.get(), bannerProvider.get());
  }

  public static SchedulingManager_Factory create(
      Provider<CustomerProfileApi> customerProfileApiProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<MobileCommunicationsService> mobileCommunicationsServiceProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new SchedulingManager_Factory(customerProfileApiProvider, customerProfileRepositoryProvider, mobileCommunicationsServiceProvider, bannerProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build a SchedulingManager directly,
   * without any providers.
   */
  public static SchedulingManager newInstance(CustomerProfileApi customerProfileApi,
      CustomerProfileRepository customerProfileRepository,
      MobileCommunicationsService mobileCommunicationsService, TaltelinBanner banner) {
    return new SchedulingManager(customerProfileApi, customerProfileRepository, mobileCommunicationsService, banner);
  }
}
