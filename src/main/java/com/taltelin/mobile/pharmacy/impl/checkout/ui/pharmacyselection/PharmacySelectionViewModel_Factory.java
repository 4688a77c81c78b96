/*
 * Builds PharmacySelectionViewModel from a PharmacyCheckoutDataManager and a
 * PharmacyCheckoutAnalytics. get resolves the data manager provider, then the analytics provider,
 * and passes both in that order to newInstance, whose argument order must match the constructor's
 * parameter order.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.pharmacyselection;

import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutAnalytics;
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacySelectionViewModel_Factory implements Factory<PharmacySelectionViewModel> {
  private final Provider<PharmacyCheckoutDataManager> dataManagerProvider;

  private final Provider<PharmacyCheckoutAnalytics> analyticsProvider;

  public PharmacySelectionViewModel_Factory(
      Provider<PharmacyCheckoutDataManager> dataManagerProvider,
      Provider<PharmacyCheckoutAnalytics> analyticsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PharmacySelectionViewModel get() {
    // Each call creates a new view model. Whether it shares a data manager with
    // PharmacyCheckoutViewModel depends on how that binding is scoped, not on this class.
    return newInstance(dataManagerProvider.get(), analyticsProvider.get());
  }

  public static PharmacySelectionViewModel_Factory create(
      Provider<PharmacyCheckoutDataManager> dataManagerProvider,
      Provider<PharmacyCheckoutAnalytics> analyticsProvider) {
    return new PharmacySelectionViewModel_Factory(dataManagerProvider, analyticsProvider);
  }

  /**
   * Skips the providers for a caller that already holds both objects.
   */
  public static PharmacySelectionViewModel newInstance(PharmacyCheckoutDataManager dataManager,
      PharmacyCheckoutAnalytics analytics) {
    return new PharmacySelectionViewModel(dataManager, analytics);
  }
}
