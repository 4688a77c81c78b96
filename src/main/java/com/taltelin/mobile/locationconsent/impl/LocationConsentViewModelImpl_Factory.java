/*
 * Builds LocationConsentViewModelImpl instances from six providers. The constructor or create
 * stores the providers, and each get() reads one value from every provider and passes them in
 * constructor order to newInstance. newInstance can also be called directly when all six values
 * are in hand. No instance is cached here, so each get() yields a new view model.
 */
package com.taltelin.mobile.locationconsent.impl;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.customerprofile.service.EnterpriseCustomerService;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier listed here marks the CoroutineDispatcher dependency, so dispatcherProvider must
 * be the binding tagged IoDispatcher, not an unqualified dispatcher.
 */
@QualifierMetadata({
    "com.taltelin.mobile.dagger.IoDispatcher"
})
@DaggerGenerated
@ScopeMetadata
public final class LocationConsentViewModelImpl_Factory implements Factory<LocationConsentViewModelImpl> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<EnterpriseCustomerService> enterpriseCustomerServiceProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  // Supplies the IoDispatcher-qualified dispatcher, which is passed last to the view-model
  // constructor.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LocationConsentViewModelImpl_Factory(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EnterpriseCustomerService> enterpriseCustomerServiceProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.enterpriseCustomerServiceProvider = enterpriseCustomerServiceProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.bannerProvider = bannerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LocationConsentViewModelImpl get() {
    // Arguments follow the constructor's parameter order. If the LocationConsentViewModelImpl
    // constructor changes, this call, create and newInstance must change the same way.
    return newInstance(lafSelectorsProvider.get(), configurationManagerProvider.get(), enterpriseCustomerServiceProvider.get(), userManagerComponentProvider.get(), bannerProvider.get(), dispatcherProvider.get());
  }

  public static LocationConsentViewModelImpl_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EnterpriseCustomerService> enterpriseCustomerServiceProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LocationConsentViewModelImpl_Factory(lafSelectorsProvider, configurationManagerProvider, enterpriseCustomerServiceProvider, userManagerComponentProvider, bannerProvider, dispatcherProvider);
  }

  // A plain constructor call with no extra logic, usable without going through the providers.
  public static LocationConsentViewModelImpl newInstance(LAFSelectors lafSelectors,
      ConfigurationManager configurationManager,
      EnterpriseCustomerService enterpriseCustomerService,
      TaltelinUserManagerComponent userManagerComponent, TaltelinBanner banner,
      CoroutineDispatcher dispatcher) {
    return new LocationConsentViewModelImpl(lafSelectors, configurationManager, enterpriseCustomerService, userManagerComponent, banner, dispatcher);
  }
}
