/*
 * Builds CustomerServiceViewModel objects for Dagger from seven providers. The constructor only
 * stores the providers. Each get() asks every provider for its value and passes the results to
 * newInstance, which calls the view model constructor directly. create is the static way to build
 * the factory, and newInstance serves callers that already hold the dependencies. Nothing is
 * cached here, so each get() call constructs a new view model.
 */
package com.taltelin.mobile.customerfeedback.impl.viewmodel;

import android.content.Context;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.communications.service.CustomerCommunicationServiceManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerServiceViewModel_Factory implements Factory<CustomerServiceViewModel> {
  /**
   * The providers are kept unresolved, so no dependency is looked up when the factory is built;
   * lookup waits until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<CustomerCommunicationServiceManager> customerCommunicationServiceManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * The arguments are stored as given, with no null checks, so a missing provider fails only when
   * get() is first called.
   */
  public CustomerServiceViewModel_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CustomerCommunicationServiceManager> customerCommunicationServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Telemeter> telemeterProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.customerCommunicationServiceManagerProvider = customerCommunicationServiceManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.telemeterProvider = telemeterProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public CustomerServiceViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order. The order of the values must match newInstance's parameters, which follow the view
    // model constructor; moving one argument without the others would pass a dependency into the
    // wrong slot or fail to compile.
    return newInstance(contextProvider.get(), taltelinBannerProvider.get(), customerCommunicationServiceManagerProvider.get(), customerProfileRepositoryProvider.get(), telemeterProvider.get(), lafSelectorsProvider.get(), configurationManagerProvider.get());
  }

  /**
   * Generated code calls this static method instead of the constructor. It adds no logic and
   * returns a new factory on every call.
   */
  public static CustomerServiceViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CustomerCommunicationServiceManager> customerCommunicationServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Telemeter> telemeterProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new CustomerServiceViewModel_Factory(contextProvider, taltelinBannerProvider, customerCommunicationServiceManagerProvider, customerProfileRepositoryProvider, telemeterProvider, lafSelectorsProvider, configurationManagerProvider);
  }

  /**
   * Builds the view model without providers, which lets tests or other factories supply
   * dependencies they already hold.
   */
  public static CustomerServiceViewModel newInstance(Context context, TaltelinBanner taltelinBanner,
      CustomerCommunicationServiceManager customerCommunicationServiceManager,
      CustomerProfileRepository customerProfileRepository, Telemeter telemeter,
      LAFSelectors lafSelectors, ConfigurationManager configurationManager) {
    return new CustomerServiceViewModel(context, taltelinBanner, customerCommunicationServiceManager, customerProfileRepository, telemeter, lafSelectors, configurationManager);
  }
}
