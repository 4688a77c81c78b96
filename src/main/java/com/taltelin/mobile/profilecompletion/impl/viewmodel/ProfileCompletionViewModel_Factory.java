/*
 * Builds ProfileCompletionViewModel instances from thirteen dependencies, each held behind a
 * javax.inject.Provider. The constructor, or the static create, stores the providers. get() then
 * resolves every provider in a fixed order and passes the results to newInstance, which calls the
 * view model constructor. newInstance can also be called on its own by code that already holds the
 * dependencies. The provider fields are final and only read, so one factory can serve any number
 * of get() calls.
 */
package com.taltelin.mobile.profilecompletion.impl.viewmodel;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.accounts.service.AccountsServiceManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.customerprofile.service.CustomerProfileService;
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.service.LAFServiceManager;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.store.service.StoreServiceManager;
import com.taltelin.mobile.storerepo.PreferredStoreRepo;
import com.taltelin.mobile.user.service.UserService;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory so the object graph can use this class as a Provider of the
 * view model. It keeps no state beyond the final provider fields.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileCompletionViewModel_Factory implements Factory<ProfileCompletionViewModel> {
  // Each provider field is read only inside get(). A provider that cannot supply its value
  // therefore fails when a view model is requested, not when the factory is built.
  private final Provider<CustomerProfileService> customerProfileServiceProvider;

  private final Provider<AccountsServiceManager> accountsServiceManagerProvider;

  private final Provider<StoreServiceManager> storeServiceManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferenceManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<LoyaltyServiceManager> loyaltyServiceManagerProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<LAFServiceManager> lafServiceManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<PreferredStoreRepo> preferredStoreRepoProvider;

  // Stores the providers without checking them. A null argument is accepted here and only surfaces
  // as a NullPointerException on the first get() call.
  public ProfileCompletionViewModel_Factory(
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<StoreServiceManager> storeServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<UserService> userServiceProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferenceManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<LoyaltyServiceManager> loyaltyServiceManagerProvider,
      Provider<Telemeter> telemeterProvider, Provider<LAFServiceManager> lafServiceManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PreferredStoreRepo> preferredStoreRepoProvider) {
    this.customerProfileServiceProvider = customerProfileServiceProvider;
    this.accountsServiceManagerProvider = accountsServiceManagerProvider;
    this.storeServiceManagerProvider = storeServiceManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.userServiceProvider = userServiceProvider;
    this.taltelinPreferenceManagerProvider = taltelinPreferenceManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.loyaltyServiceManagerProvider = loyaltyServiceManagerProvider;
    this.telemeterProvider = telemeterProvider;
    this.lafServiceManagerProvider = lafServiceManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.preferredStoreRepoProvider = preferredStoreRepoProvider;
  }

  // Resolves the thirteen providers left to right, as Java evaluates arguments, and then builds
  // the view model. Each call creates a new view model; whether the dependencies are fresh or
  // shared depends on how each provider was bound. For example, if the fifth provider (the banner)
  // throws, the last eight are never asked and no view model is created.
  @Override
  public ProfileCompletionViewModel get() {
    return newInstance(customerProfileServiceProvider.get(), accountsServiceManagerProvider.get(), storeServiceManagerProvider.get(), customerProfileRepositoryProvider.get(), taltelinBannerProvider.get(), userServiceProvider.get(), taltelinPreferenceManagerProvider.get(), lafSelectorsProvider.get(), loyaltyServiceManagerProvider.get(), telemeterProvider.get(), lafServiceManagerProvider.get(), configurationManagerProvider.get(), preferredStoreRepoProvider.get());
  }

  // Static entry point that does the same as calling the constructor with the same thirteen
  // providers. The positional order here must match the constructor's parameter list.
  public static ProfileCompletionViewModel_Factory create(
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<StoreServiceManager> storeServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<UserService> userServiceProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferenceManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<LoyaltyServiceManager> loyaltyServiceManagerProvider,
      Provider<Telemeter> telemeterProvider, Provider<LAFServiceManager> lafServiceManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PreferredStoreRepo> preferredStoreRepoProvider) {
    return new ProfileCompletionViewModel_Factory(customerProfileServiceProvider, accountsServiceManagerProvider, storeServiceManagerProvider, customerProfileRepositoryProvider, taltelinBannerProvider, userServiceProvider, taltelinPreferenceManagerProvider, lafSelectorsProvider, loyaltyServiceManagerProvider, telemeterProvider, lafServiceManagerProvider, configurationManagerProvider, preferredStoreRepoProvider);
  }

  // Passes its arguments straight through to the view model constructor in the same order. A
  // change to that constructor's parameter list needs the same change here, in get() and in
  // create.
  public static ProfileCompletionViewModel newInstance(
      CustomerProfileService customerProfileService,
      AccountsServiceManager accountsServiceManager, StoreServiceManager storeServiceManager,
      CustomerProfileRepository customerProfileRepository, TaltelinBanner taltelinBanner,
      UserService userService, TaltelinPreferencesManager taltelinPreferenceManager,
      LAFSelectors lafSelectors, LoyaltyServiceManager loyaltyServiceManager, Telemeter telemeter,
      LAFServiceManager lafServiceManager, ConfigurationManager configurationManager,
      PreferredStoreRepo preferredStoreRepo) {
    return new ProfileCompletionViewModel(customerProfileService, accountsServiceManager, storeServiceManager, customerProfileRepository, taltelinBanner, userService, taltelinPreferenceManager, lafSelectors, loyaltyServiceManager, telemeter, lafServiceManager, configurationManager, preferredStoreRepo);
  }
}
