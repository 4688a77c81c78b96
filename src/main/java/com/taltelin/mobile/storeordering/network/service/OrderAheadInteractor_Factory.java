/*
 * Builds OrderAheadInteractor instances for Dagger from three providers: the OrderAheadService
 * API, the CustomerProfileRepository and a CoroutineDispatcher qualified as IoDispatcher. create()
 * wraps the providers. Each get() pulls a value from every provider and passes them to
 * newInstance, which calls the constructor in the same argument order. The factory caches nothing
 * itself, so any reuse of an interactor depends on how the providers are scoped.
 */
package com.taltelin.mobile.storeordering.network.service;

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class OrderAheadInteractor_Factory implements Factory<OrderAheadInteractor> {
  private final Provider<OrderAheadService> apiProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  /**
   * Supplies the dispatcher bound under the IoDispatcher qualifier named in the class metadata.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OrderAheadInteractor_Factory(Provider<OrderAheadService> apiProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OrderAheadInteractor get() {
    return newInstance(apiProvider.get(), customerProfileRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static OrderAheadInteractor_Factory create(Provider<OrderAheadService> apiProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OrderAheadInteractor_Factory(apiProvider, customerProfileRepositoryProvider, dispatcherProvider);
  }

  /**
   * This static entry point lets a caller that already holds the three dependencies build an
   * interactor without going through providers.
   */
  public static OrderAheadInteractor newInstance(OrderAheadService api,
      CustomerProfileRepository customerProfileRepository, CoroutineDispatcher dispatcher) {
    return new OrderAheadInteractor(api, customerProfileRepository, dispatcher);
  }
}
