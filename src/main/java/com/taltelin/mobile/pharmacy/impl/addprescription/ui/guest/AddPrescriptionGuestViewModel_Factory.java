/*
 * Supplies AddPrescriptionGuestViewModel to Dagger from an AddPrescriptionHelper provider and an
 * AddPrescriptionAnalytics provider. Unlike the entry and list factories, it takes no
 * PharmacyUtil. get() resolves both providers and passes them to newInstance, which always
 * constructs a new ViewModel.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.guest;

import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionAnalytics;
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPrescriptionGuestViewModel_Factory implements Factory<AddPrescriptionGuestViewModel> {
  private final Provider<AddPrescriptionHelper> helperProvider;

  private final Provider<AddPrescriptionAnalytics> analyticsProvider;

  public AddPrescriptionGuestViewModel_Factory(Provider<AddPrescriptionHelper> helperProvider,
      Provider<AddPrescriptionAnalytics> analyticsProvider) {
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The helper is resolved before analytics, and both are fetched again on each call.
   */
  @Override
  public AddPrescriptionGuestViewModel get() {
    return newInstance(helperProvider.get(), analyticsProvider.get());
  }

  public static AddPrescriptionGuestViewModel_Factory create(
      Provider<AddPrescriptionHelper> helperProvider,
      Provider<AddPrescriptionAnalytics> analyticsProvider) {
    return new AddPrescriptionGuestViewModel_Factory(helperProvider, analyticsProvider);
  }

  /**
   * Calls the constructor directly with ready dependencies, skipping the providers entirely.
   */
  public static AddPrescriptionGuestViewModel newInstance(AddPrescriptionHelper helper,
      AddPrescriptionAnalytics analytics) {
    return new AddPrescriptionGuestViewModel(helper, analytics);
  }
}
