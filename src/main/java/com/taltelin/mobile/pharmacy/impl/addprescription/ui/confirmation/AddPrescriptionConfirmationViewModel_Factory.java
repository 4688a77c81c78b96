/*
 * Builds AddPrescriptionConfirmationViewModel objects, each given the AddPrescriptionAnalytics
 * that the stored provider returns at that moment. get() is the path used through the Factory
 * interface; newInstance() does the same construction for callers that already hold an analytics
 * object.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.confirmation;

import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionAnalytics;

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
public final class AddPrescriptionConfirmationViewModel_Factory implements Factory<AddPrescriptionConfirmationViewModel> {
  // Read on every get() and never cached, so a view model shares an analytics object with others
  // only if the provider returns the same one.
  private final Provider<AddPrescriptionAnalytics> analyticsProvider;

  public AddPrescriptionConfirmationViewModel_Factory(
      Provider<AddPrescriptionAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AddPrescriptionConfirmationViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static AddPrescriptionConfirmationViewModel_Factory create(
      Provider<AddPrescriptionAnalytics> analyticsProvider) {
    return new AddPrescriptionConfirmationViewModel_Factory(analyticsProvider);
  }

  public static AddPrescriptionConfirmationViewModel newInstance(
      AddPrescriptionAnalytics analytics) {
    return new AddPrescriptionConfirmationViewModel(analytics);
  }
}
