/*
 * Builds DigitalReceiptManager objects from a DigitalReceiptService and a CoroutineDispatcher. The
 * QualifierMetadata annotation records that the dispatcher comes from the binding marked
 * IoDispatcher, so the manager receives that dispatcher rather than an unqualified one. get
 * resolves both providers at call time and passes them to newInstance in constructor order.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils;

import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.DigitalReceiptService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A {@link Factory} for generating instances of the {@link DigitalReceiptManager} class.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class DigitalReceiptManager_Factory implements Factory<DigitalReceiptManager> {
  private final Provider<DigitalReceiptService> serviceProvider;

  /**
   * Must be the IoDispatcher-qualified binding; wiring an unqualified CoroutineDispatcher provider
   * here would hand the manager a different dispatcher.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DigitalReceiptManager_Factory(Provider<DigitalReceiptService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DigitalReceiptManager get() {
    // Service first, dispatcher second; if either provider throws, no manager is created.
    return newInstance(serviceProvider.get(), dispatcherProvider.get());
  }

  public static DigitalReceiptManager_Factory create(
      Provider<DigitalReceiptService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DigitalReceiptManager_Factory(serviceProvider, dispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold both values; the argument order mirrors
   * the manager's constructor.
   */
  public static DigitalReceiptManager newInstance(DigitalReceiptService service,
      CoroutineDispatcher dispatcher) {
    return new DigitalReceiptManager(service, dispatcher);
  }
}
