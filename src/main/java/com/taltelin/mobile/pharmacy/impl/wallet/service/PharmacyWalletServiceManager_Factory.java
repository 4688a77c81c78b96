/*
 * Builds PharmacyWalletServiceManager objects for Dagger. get pulls a PharmacyWalletApi from the
 * stored provider and passes it to newInstance, which calls the constructor, so every get call
 * makes a new manager.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.service;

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
    "rawtypes"
})
public final class PharmacyWalletServiceManager_Factory implements Factory<PharmacyWalletServiceManager> {
  // Kept as a provider, so the api is fetched only when get runs, not when the factory is built.
  private final Provider<PharmacyWalletApi> apiProvider;

  public PharmacyWalletServiceManager_Factory(Provider<PharmacyWalletApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PharmacyWalletServiceManager get() {
    return newInstance(apiProvider.get());
  }

  public static PharmacyWalletServiceManager_Factory create(
      Provider<PharmacyWalletApi> apiProvider) {
    return new PharmacyWalletServiceManager_Factory(apiProvider);
  }

  // Static, so a caller that already holds an api can build a manager without a provider.
  public static PharmacyWalletServiceManager newInstance(PharmacyWalletApi api) {
    return new PharmacyWalletServiceManager(api);
  }
}
