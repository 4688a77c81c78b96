/*
 * Builds LegacyAddressBookViewModel instances for dependency injection. The nine providers are
 * stored at construction and are not read until get, which pulls one value from each and passes
 * them to newInstance, which calls the view-model constructor. Nothing is cached, so every get
 * call creates a new view model and asks each provider again. newInstance can also be called
 * directly with already resolved dependencies, skipping the providers.
 */
package com.taltelin.mobile.addressbook.impl.ui;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.accounts.service.AccountsServiceManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.customerprofile.service.CustomerProfileService;
import com.taltelin.mobile.modality.service.LAFServiceManager;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.store.service.StoreServiceManager;
import com.taltelin.telemetry.Telemeter;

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
public final class LegacyAddressBookViewModel_Factory implements Factory<LegacyAddressBookViewModel> {
  // The providers are kept in the same order as the view-model constructor's parameters, which get
  // and newInstance rely on when passing arguments by position.
  private final Provider<CustomerProfileService> customerProfileServiceProvider;

  private final Provider<AccountsServiceManager> accountsServiceManagerProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<LAFServiceManager> lafServiceManagerProvider;

  private final Provider<StoreServiceManager> storeServiceManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  // Only stores the providers. None is checked for null here, so a null provider fails on the
  // first get rather than at construction.
  public LegacyAddressBookViewModel_Factory(
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<LAFServiceManager> lafServiceManagerProvider,
      Provider<StoreServiceManager> storeServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.customerProfileServiceProvider = customerProfileServiceProvider;
    this.accountsServiceManagerProvider = accountsServiceManagerProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.lafServiceManagerProvider = lafServiceManagerProvider;
    this.storeServiceManagerProvider = storeServiceManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.telemeterProvider = telemeterProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  // Java evaluates arguments left to right, so the providers are queried in field order, customer
  // profile service first and configuration manager last. If one throws, the later ones are never
  // asked and no view model is built.
  @Override
  public LegacyAddressBookViewModel get() {
    return newInstance(customerProfileServiceProvider.get(), accountsServiceManagerProvider.get(), taltelinPreferencesManagerProvider.get(), lafServiceManagerProvider.get(), storeServiceManagerProvider.get(), customerProfileRepositoryProvider.get(), taltelinBannerProvider.get(), telemeterProvider.get(), configurationManagerProvider.get());
  }

  // Static counterpart of the constructor, taking the same nine providers in the same order.
  public static LegacyAddressBookViewModel_Factory create(
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<LAFServiceManager> lafServiceManagerProvider,
      Provider<StoreServiceManager> storeServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new LegacyAddressBookViewModel_Factory(customerProfileServiceProvider, accountsServiceManagerProvider, taltelinPreferencesManagerProvider, lafServiceManagerProvider, storeServiceManagerProvider, customerProfileRepositoryProvider, taltelinBannerProvider, telemeterProvider, configurationManagerProvider);
  }

  // All nine parameters have different types, so a swapped argument fails to compile. Any change
  // to the view model's constructor signature has to be mirrored here and in get.
  public static LegacyAddressBookViewModel newInstance(
      CustomerProfileService customerProfileService,
      AccountsServiceManager accountsServiceManager,
      TaltelinPreferencesManager taltelinPreferencesManager, LAFServiceManager lafServiceManager,
      StoreServiceManager storeServiceManager,
      CustomerProfileRepository customerProfileRepository, TaltelinBanner taltelinBanner,
      Telemeter telemeter, ConfigurationManager configurationManager) {
    return new LegacyAddressBookViewModel(customerProfileService, accountsServiceManager, taltelinPreferencesManager, lafServiceManager, storeServiceManager, customerProfileRepository, taltelinBanner, telemeter, configurationManager);
  }
}
