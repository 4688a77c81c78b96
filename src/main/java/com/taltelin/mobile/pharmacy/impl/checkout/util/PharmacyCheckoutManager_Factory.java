/*
 * Builds PharmacyCheckoutManager objects for Dagger. get() takes a PharmacyCheckoutService from
 * the stored Provider and passes it to newInstance, which calls the manager's constructor. create
 * wraps a Provider in a new factory, and the factory keeps no instance, so each get() call yields
 * a new manager around whatever service the Provider returns.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.util;

import com.taltelin.mobile.pharmacy.impl.checkout.service.PharmacyCheckoutService;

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
public final class PharmacyCheckoutManager_Factory implements Factory<PharmacyCheckoutManager> {
  // Read only inside get(), so the service is not resolved until a manager is requested.
  private final Provider<PharmacyCheckoutService> serviceProvider;

  public PharmacyCheckoutManager_Factory(Provider<PharmacyCheckoutService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PharmacyCheckoutManager get() {
    return newInstance(serviceProvider.get());
  }

  public static PharmacyCheckoutManager_Factory create(
      Provider<PharmacyCheckoutService> serviceProvider) {
    return new PharmacyCheckoutManager_Factory(serviceProvider);
  }

  // Static so callers holding a service can build a manager without creating a factory or
  // Provider.
  public static PharmacyCheckoutManager newInstance(PharmacyCheckoutService service) {
    return new PharmacyCheckoutManager(service);
  }
}
