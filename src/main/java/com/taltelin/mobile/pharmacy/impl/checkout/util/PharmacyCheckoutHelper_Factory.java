/*
 * Builds PharmacyCheckoutHelper objects for Dagger. get() takes a PharmacyCheckoutManager from the
 * stored Provider and passes it to newInstance, which calls the helper's constructor. create wraps
 * a Provider in a new factory, and the factory keeps no instance, so each get() call yields a new
 * helper.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.util;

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
public final class PharmacyCheckoutHelper_Factory implements Factory<PharmacyCheckoutHelper> {
  // Held as a Provider rather than a manager, so the manager is resolved lazily at each get() call
  // rather than at construction.
  private final Provider<PharmacyCheckoutManager> managerProvider;

  public PharmacyCheckoutHelper_Factory(Provider<PharmacyCheckoutManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public PharmacyCheckoutHelper get() {
    // The manager is fetched per call, so two helpers share a manager only if the Provider returns
    // the same one.
    return newInstance(managerProvider.get());
  }

  public static PharmacyCheckoutHelper_Factory create(
      Provider<PharmacyCheckoutManager> managerProvider) {
    return new PharmacyCheckoutHelper_Factory(managerProvider);
  }

  public static PharmacyCheckoutHelper newInstance(PharmacyCheckoutManager manager) {
    return new PharmacyCheckoutHelper(manager);
  }
}
