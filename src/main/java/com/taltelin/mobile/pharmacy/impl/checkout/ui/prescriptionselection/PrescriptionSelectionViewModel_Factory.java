/*
 * Builds PrescriptionSelectionViewModel instances from three providers: a checkout data manager, a
 * checkout helper and a checkout analytics object. create() and the constructor only keep the
 * providers, so nothing is resolved until get() runs. get() takes one value from each provider and
 * passes them to the static newInstance, which calls the view model constructor in that fixed
 * order.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.prescriptionselection;

import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutAnalytics;
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutDataManager;
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrescriptionSelectionViewModel_Factory implements Factory<PrescriptionSelectionViewModel> {
  private final Provider<PharmacyCheckoutDataManager> dataManagerProvider;

  private final Provider<PharmacyCheckoutHelper> helperProvider;

  private final Provider<PharmacyCheckoutAnalytics> analyticsProvider;

  public PrescriptionSelectionViewModel_Factory(
      Provider<PharmacyCheckoutDataManager> dataManagerProvider,
      Provider<PharmacyCheckoutHelper> helperProvider,
      Provider<PharmacyCheckoutAnalytics> analyticsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PrescriptionSelectionViewModel get() {
    // Every call resolves all three providers and builds a view model with new. Two get() calls
    // therefore give two distinct view models, even when a provider returns the same shared object
    // both times.
    return newInstance(dataManagerProvider.get(), helperProvider.get(), analyticsProvider.get());
  }

  public static PrescriptionSelectionViewModel_Factory create(
      Provider<PharmacyCheckoutDataManager> dataManagerProvider,
      Provider<PharmacyCheckoutHelper> helperProvider,
      Provider<PharmacyCheckoutAnalytics> analyticsProvider) {
    return new PrescriptionSelectionViewModel_Factory(dataManagerProvider, helperProvider, analyticsProvider);
  }

  /**
   * The parameter order must match the PrescriptionSelectionViewModel constructor: data manager,
   * helper, analytics. Being static and taking plain values, it can build a view model without any
   * providers.
   */
  public static PrescriptionSelectionViewModel newInstance(PharmacyCheckoutDataManager dataManager,
      PharmacyCheckoutHelper helper, PharmacyCheckoutAnalytics analytics) {
    return new PrescriptionSelectionViewModel(dataManager, helper, analytics);
  }
}
