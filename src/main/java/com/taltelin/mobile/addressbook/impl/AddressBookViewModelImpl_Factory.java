/*
 * Creates AddressBookViewModelImpl objects for the injection graph. The constructor only stores
 * twelve providers, and nothing is resolved until get(). get() asks each provider for a value and
 * forwards the twelve results to newInstance(), where the view model's constructor runs. create()
 * mirrors the constructor as a static factory. newInstance() serves callers that already hold
 * resolved dependencies and want to build the view model by hand.
 */
package com.taltelin.mobile.addressbook.impl;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.accounts.service.AccountsServiceManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.customerprofile.service.CustomerProfileService;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.service.LAFServiceManager;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.store.service.StoreServiceManager;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IoDispatcher qualifier recorded here tells the graph that a qualified binding, not a plain
 * one of the same type, feeds one of the injected values.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class AddressBookViewModelImpl_Factory implements Factory<AddressBookViewModelImpl> {
  private final Provider<CustomerProfileService> customerProfileServiceProvider;

  private final Provider<AccountsServiceManager> accountsServiceManagerProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<LAFServiceManager> lafServiceManagerProvider;

  private final Provider<StoreServiceManager> storeServiceManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Filled from whatever binding the component supplies; the view model receives it as-is, and
   * this class never picks a dispatcher itself.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Storing providers instead of values defers every lookup, so creating the factory performs no
   * lookups and does not need the dependencies to be ready yet.
   */
  public AddressBookViewModelImpl_Factory(
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<LAFServiceManager> lafServiceManagerProvider,
      Provider<StoreServiceManager> storeServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.customerProfileServiceProvider = customerProfileServiceProvider;
    this.accountsServiceManagerProvider = accountsServiceManagerProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.lafServiceManagerProvider = lafServiceManagerProvider;
    this.storeServiceManagerProvider = storeServiceManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.telemeterProvider = telemeterProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddressBookViewModelImpl get() {
    // Twelve get() calls run left to right in parameter order each time a view model is requested.
    // A provider that builds fresh objects therefore yields a new set of dependencies for every
    // view model. If one provider throws, the later ones are never asked and no view model is
    // built.
    return newInstance(customerProfileServiceProvider.get(), accountsServiceManagerProvider.get(), taltelinPreferencesManagerProvider.get(), lafServiceManagerProvider.get(), storeServiceManagerProvider.get(), customerProfileRepositoryProvider.get(), taltelinBannerProvider.get(), telemeterProvider.get(), lafSelectorsProvider.get(), networkMonitorProvider.get(), configurationManagerProvider.get(), dispatcherProvider.get());
  }

  public static AddressBookViewModelImpl_Factory create(
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<LAFServiceManager> lafServiceManagerProvider,
      Provider<StoreServiceManager> storeServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Has the same effect as calling the constructor directly and returns the factory typed as
    // itself.
    return new AddressBookViewModelImpl_Factory(customerProfileServiceProvider, accountsServiceManagerProvider, taltelinPreferencesManagerProvider, lafServiceManagerProvider, storeServiceManagerProvider, customerProfileRepositoryProvider, taltelinBannerProvider, telemeterProvider, lafSelectorsProvider, networkMonitorProvider, configurationManagerProvider, dispatcherProvider);
  }

  /**
   * Every parameter type is distinct, so the compiler rejects any reordering. When a dependency is
   * added or removed, keep this order identical to AddressBookViewModelImpl's constructor and
   * change the matching field, constructor parameter and get() argument with it.
   */
  public static AddressBookViewModelImpl newInstance(
      CustomerProfileService customerProfileService,
      AccountsServiceManager accountsServiceManager,
      TaltelinPreferencesManager taltelinPreferencesManager,
      LAFServiceManager lafServiceManager, StoreServiceManager storeServiceManager,
      CustomerProfileRepository customerProfileRepository, TaltelinBanner taltelinBanner,
      Telemeter telemeter, LAFSelectors lafSelectors, NetworkMonitor networkMonitor,
      ConfigurationManager configurationManager, CoroutineDispatcher dispatcher) {
    // No argument is checked for null here; each is passed straight through, so any null a
    // provider returns reaches the view model's constructor.
    return new AddressBookViewModelImpl(customerProfileService, accountsServiceManager, taltelinPreferencesManager, lafServiceManager, storeServiceManager, customerProfileRepository, taltelinBanner, telemeter, lafSelectors, networkMonitor, configurationManager, dispatcher);
  }
}
