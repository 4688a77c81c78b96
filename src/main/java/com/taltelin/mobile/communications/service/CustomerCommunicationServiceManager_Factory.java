/*
 * Wires a CustomerCommunicationServiceManager from five dependencies: an Android Context, the
 * customer communication API, the AmpServiceManager, the HoursCache and a coroutine dispatcher.
 * get pulls one value from each provider in constructor order and hands them to newInstance, which
 * calls the constructor directly. No scope is recorded, so each get builds a new manager. Objects
 * are shared only where the supplied providers themselves return shared instances.
 */
package com.taltelin.mobile.communications.service;

import android.content.Context;

import com.taltelin.mobile.amp.service.AmpServiceManager;
import com.taltelin.mobile.communications.HoursCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class CustomerCommunicationServiceManager_Factory implements Factory<CustomerCommunicationServiceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CustomerCommunicationApi> customerCommunicationApiProvider;

  private final Provider<AmpServiceManager> ampServiceManagerProvider;

  private final Provider<HoursCache> hoursCacheProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CustomerCommunicationServiceManager_Factory(Provider<Context> contextProvider,
      Provider<CustomerCommunicationApi> customerCommunicationApiProvider,
      Provider<AmpServiceManager> ampServiceManagerProvider,
      Provider<HoursCache> hoursCacheProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.customerCommunicationApiProvider = customerCommunicationApiProvider;
    this.ampServiceManagerProvider = ampServiceManagerProvider;
    this.hoursCacheProvider = hoursCacheProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CustomerCommunicationServiceManager get() {
    // Providers are resolved left to right on every call, so any object creation they perform
    // repeats each time get runs.
    return newInstance(contextProvider.get(), customerCommunicationApiProvider.get(), ampServiceManagerProvider.get(), hoursCacheProvider.get(), dispatcherProvider.get());
  }

  public static CustomerCommunicationServiceManager_Factory create(
      Provider<Context> contextProvider,
      Provider<CustomerCommunicationApi> customerCommunicationApiProvider,
      Provider<AmpServiceManager> ampServiceManagerProvider,
      Provider<HoursCache> hoursCacheProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CustomerCommunicationServiceManager_Factory(contextProvider, customerCommunicationApiProvider, ampServiceManagerProvider, hoursCacheProvider, dispatcherProvider);
  }

  /**
   * This method is static so a component that already holds the five values can build the manager
   * without going through the providers. It adds no checks of its own.
   */
  public static CustomerCommunicationServiceManager newInstance(Context context,
      CustomerCommunicationApi customerCommunicationApi, AmpServiceManager ampServiceManager,
      HoursCache hoursCache, CoroutineDispatcher dispatcher) {
    return new CustomerCommunicationServiceManager(context, customerCommunicationApi, ampServiceManager, hoursCache, dispatcher);
  }
}
