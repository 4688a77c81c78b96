/*
 * Creates RefillsOrderConfirmationViewModel objects for Dagger from a RefillsDataManager provider
 * and a RefillsAnalytics provider. get resolves both on every call and passes them to newInstance,
 * so each call returns a newly constructed view model, while whether the two dependencies are
 * shared depends on how their bindings are scoped.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.confirmation;

import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsAnalytics;
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager;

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
public final class RefillsOrderConfirmationViewModel_Factory implements Factory<RefillsOrderConfirmationViewModel> {
  private final Provider<RefillsDataManager> dataManagerProvider;

  private final Provider<RefillsAnalytics> refillsAnalyticsProvider;

  public RefillsOrderConfirmationViewModel_Factory(Provider<RefillsDataManager> dataManagerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.refillsAnalyticsProvider = refillsAnalyticsProvider;
  }

  @Override
  public RefillsOrderConfirmationViewModel get() {
    return newInstance(dataManagerProvider.get(), refillsAnalyticsProvider.get());
  }

  public static RefillsOrderConfirmationViewModel_Factory create(
      Provider<RefillsDataManager> dataManagerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider) {
    return new RefillsOrderConfirmationViewModel_Factory(dataManagerProvider, refillsAnalyticsProvider);
  }

  // Callers that already hold both objects can use this directly and skip the providers; it makes
  // no checks, so null arguments go straight to the constructor.
  public static RefillsOrderConfirmationViewModel newInstance(RefillsDataManager dataManager,
      RefillsAnalytics refillsAnalytics) {
    return new RefillsOrderConfirmationViewModel(dataManager, refillsAnalytics);
  }
}
