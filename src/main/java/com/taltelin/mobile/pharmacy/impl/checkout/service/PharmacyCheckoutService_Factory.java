/*
 * Produces PharmacyCheckoutService by fetching a PharmacyCheckoutApi from the stored provider on
 * each get and passing it to the constructor through newInstance. The static create and
 * newInstance let callers pick the provider-based or the direct path.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyCheckoutService_Factory implements Factory<PharmacyCheckoutService> {
  private final Provider<PharmacyCheckoutApi> apiProvider;

  public PharmacyCheckoutService_Factory(Provider<PharmacyCheckoutApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PharmacyCheckoutService get() {
    // A new service is built on every call.
    return newInstance(apiProvider.get());
  }

  public static PharmacyCheckoutService_Factory create(Provider<PharmacyCheckoutApi> apiProvider) {
    return new PharmacyCheckoutService_Factory(apiProvider);
  }

  public static PharmacyCheckoutService newInstance(PharmacyCheckoutApi api) {
    return new PharmacyCheckoutService(api);
  }
}
