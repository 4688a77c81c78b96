/*
 * Builds EnterpriseCustomerService instances for Dagger from three providers: the customer API,
 * the banner and a coroutine dispatcher. get takes one value from each provider and passes them to
 * newInstance, which calls the service constructor. create is the static way to build the factory.
 * The qualifier metadata names an IoDispatcher qualifier, so the dispatcher is bound under that
 * qualifier rather than as a plain CoroutineDispatcher.
 */
package com.taltelin.mobile.customerprofile.service;

import com.taltelin.mobile.banner.TaltelinBanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnterpriseCustomerService_Factory implements Factory<EnterpriseCustomerService> {
  private final Provider<EnterpriseCustomerApi> enterpriseCustomerApiProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  // Supplies the dispatcher that is passed to the service constructor as its third argument.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EnterpriseCustomerService_Factory(
      Provider<EnterpriseCustomerApi> enterpriseCustomerApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.enterpriseCustomerApiProvider = enterpriseCustomerApiProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EnterpriseCustomerService get() {
    // The providers are read in the same order as the constructor parameters, and a new service is
    // built on every call.
    return newInstance(enterpriseCustomerApiProvider.get(), taltelinBannerProvider.get(), dispatcherProvider.get());
  }

  public static EnterpriseCustomerService_Factory create(
      Provider<EnterpriseCustomerApi> enterpriseCustomerApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EnterpriseCustomerService_Factory(enterpriseCustomerApiProvider, taltelinBannerProvider, dispatcherProvider);
  }

  public static EnterpriseCustomerService newInstance(EnterpriseCustomerApi enterpriseCustomerApi,
      TaltelinBanner taltelinBanner, CoroutineDispatcher dispatcher) {
    return new EnterpriseCustomerService(enterpriseCustomerApi, taltelinBanner, dispatcher);
  }
}
