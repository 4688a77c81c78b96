/*
 * Supplies PharmacyCheckoutViewModel built from a PharmacyCheckoutDataManager: get reads the data
 * manager provider each time and forwards the result to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui;

import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyCheckoutViewModel_Factory implements Factory<PharmacyCheckoutViewModel> {
  private final Provider<PharmacyCheckoutDataManager> dataManagerProvider;

  public PharmacyCheckoutViewModel_Factory(
      Provider<PharmacyCheckoutDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PharmacyCheckoutViewModel get() {
    // Nothing is cached here, so two calls give two view models, each holding whatever data
    // manager the provider returns at that time.
    return newInstance(dataManagerProvider.get());
  }

  public static PharmacyCheckoutViewModel_Factory create(
      Provider<PharmacyCheckoutDataManager> dataManagerProvider) {
    return new PharmacyCheckoutViewModel_Factory(dataManagerProvider);
  }

  /**
   * Direct path for a caller that already holds the data manager.
   */
  public static PharmacyCheckoutViewModel newInstance(PharmacyCheckoutDataManager dataManager) {
    return new PharmacyCheckoutViewModel(dataManager);
  }
}
