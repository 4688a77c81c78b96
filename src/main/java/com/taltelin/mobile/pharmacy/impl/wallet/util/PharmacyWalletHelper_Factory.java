/*
 * Builds PharmacyWalletHelper objects for Dagger. get takes a PharmacyWalletServiceManager from
 * the provider and passes it to the constructor. Across these factories the chain runs from api to
 * service manager, then to helper, then to the select-card view model.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.util;

import com.taltelin.mobile.pharmacy.impl.wallet.service.PharmacyWalletServiceManager;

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
public final class PharmacyWalletHelper_Factory implements Factory<PharmacyWalletHelper> {
  // Read only in get, so no manager is requested until a helper is.
  private final Provider<PharmacyWalletServiceManager> managerProvider;

  public PharmacyWalletHelper_Factory(Provider<PharmacyWalletServiceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public PharmacyWalletHelper get() {
    return newInstance(managerProvider.get());
  }

  public static PharmacyWalletHelper_Factory create(
      Provider<PharmacyWalletServiceManager> managerProvider) {
    return new PharmacyWalletHelper_Factory(managerProvider);
  }

  public static PharmacyWalletHelper newInstance(PharmacyWalletServiceManager manager) {
    return new PharmacyWalletHelper(manager);
  }
}
