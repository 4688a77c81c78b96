/*
 * Builds PharmacySelectCardViewModel objects for Dagger. On each get it pulls a
 * PharmacyWalletHelper from the stored provider and passes it to the constructor through
 * newInstance, so every get yields a new view model.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard;

import com.taltelin.mobile.pharmacy.impl.wallet.util.PharmacyWalletHelper;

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
public final class PharmacySelectCardViewModel_Factory implements Factory<PharmacySelectCardViewModel> {
  private final Provider<PharmacyWalletHelper> pharmacyWalletHelperProvider;

  public PharmacySelectCardViewModel_Factory(
      Provider<PharmacyWalletHelper> pharmacyWalletHelperProvider) {
    this.pharmacyWalletHelperProvider = pharmacyWalletHelperProvider;
  }

  @Override
  public PharmacySelectCardViewModel get() {
    // Whether view models share one helper depends on how the helper provider is bound, not on
    // this factory.
    return newInstance(pharmacyWalletHelperProvider.get());
  }

  public static PharmacySelectCardViewModel_Factory create(
      Provider<PharmacyWalletHelper> pharmacyWalletHelperProvider) {
    return new PharmacySelectCardViewModel_Factory(pharmacyWalletHelperProvider);
  }

  // Static entry point used by get and by callers that already hold a helper.
  public static PharmacySelectCardViewModel newInstance(PharmacyWalletHelper pharmacyWalletHelper) {
    return new PharmacySelectCardViewModel(pharmacyWalletHelper);
  }
}
