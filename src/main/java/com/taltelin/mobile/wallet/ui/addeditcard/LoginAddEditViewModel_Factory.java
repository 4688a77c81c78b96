/*
 * Builds LoginAddEditViewModel instances for Dagger. The factory holds one provider per
 * constructor argument. Each get() asks all three providers for a value, in constructor order, and
 * passes the values to newInstance. create wraps providers into a factory, and newInstance lets
 * callers that already have the dependencies build the view model without providers.
 */
package com.taltelin.mobile.wallet.ui.addeditcard;

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.wallet.util.WebUrlJsHelperV2;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginAddEditViewModel_Factory implements Factory<LoginAddEditViewModel> {
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<WebUrlJsHelperV2> webUrlJsHelperV2Provider;

  private final Provider<Telemeter> telemeterProvider;

  public LoginAddEditViewModel_Factory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<WebUrlJsHelperV2> webUrlJsHelperV2Provider, Provider<Telemeter> telemeterProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.webUrlJsHelperV2Provider = webUrlJsHelperV2Provider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public LoginAddEditViewModel get() {
    // The providers are queried on every call, so each get() builds a fresh view model. Whether
    // the repository, helper and telemeter are shared between view models depends on how those
    // providers are bound.
    return newInstance(customerProfileRepositoryProvider.get(), webUrlJsHelperV2Provider.get(), telemeterProvider.get());
  }

  public static LoginAddEditViewModel_Factory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<WebUrlJsHelperV2> webUrlJsHelperV2Provider, Provider<Telemeter> telemeterProvider) {
    return new LoginAddEditViewModel_Factory(customerProfileRepositoryProvider, webUrlJsHelperV2Provider, telemeterProvider);
  }

  public static LoginAddEditViewModel newInstance(CustomerProfileRepository customerProfileRepository,
      WebUrlJsHelperV2 webUrlJsHelperV2, Telemeter telemeter) {
    // Argument order must match the LoginAddEditViewModel constructor. Adding a parameter there
    // means adding a provider field, a constructor argument and a get() lookup here.
    return new LoginAddEditViewModel(customerProfileRepository, webUrlJsHelperV2, telemeter);
  }
}
