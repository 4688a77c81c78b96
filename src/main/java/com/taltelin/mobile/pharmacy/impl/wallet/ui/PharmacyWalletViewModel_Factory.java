/*
 * Supplies PharmacyWalletViewModel objects for Dagger. The view model takes no dependencies, so
 * get just calls the no-argument constructor, and create hands out one shared factory.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyWalletViewModel_Factory implements Factory<PharmacyWalletViewModel> {
  @Override
  public PharmacyWalletViewModel get() {
    return newInstance();
  }

  public static PharmacyWalletViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PharmacyWalletViewModel newInstance() {
    return new PharmacyWalletViewModel();
  }

  // The JVM initializes this holder class, and so builds INSTANCE, once, on the first call to
  // create.
  private static final class InstanceHolder {
    private static final PharmacyWalletViewModel_Factory INSTANCE = new PharmacyWalletViewModel_Factory();
  }
}
