/*
 * Creates PrescriptionRefillDetailsViewModel objects from a single PrescriptionHistoryAnalytics
 * dependency. get reads the provider and forwards the value to newInstance, which calls the
 * constructor. Every call therefore returns a new view model, while whether the analytics object
 * is shared depends on how its provider is scoped.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.refilldetails;

import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrescriptionRefillDetailsViewModel_Factory implements Factory<PrescriptionRefillDetailsViewModel> {
  private final Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider;

  public PrescriptionRefillDetailsViewModel_Factory(
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider) {
    this.historyAnalyticsProvider = historyAnalyticsProvider;
  }

  @Override
  public PrescriptionRefillDetailsViewModel get() {
    return newInstance(historyAnalyticsProvider.get());
  }

  public static PrescriptionRefillDetailsViewModel_Factory create(
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider) {
    return new PrescriptionRefillDetailsViewModel_Factory(historyAnalyticsProvider);
  }

  /**
   * Lets callers that already hold an analytics object build the view model without going through
   * any provider.
   */
  public static PrescriptionRefillDetailsViewModel newInstance(
      PrescriptionHistoryAnalytics historyAnalytics) {
    return new PrescriptionRefillDetailsViewModel(historyAnalytics);
  }
}
