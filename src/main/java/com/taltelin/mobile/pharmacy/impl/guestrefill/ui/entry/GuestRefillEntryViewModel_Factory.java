/*
 * Builds GuestRefillEntryViewModel objects from three providers: a data manager, a helper and an
 * analytics object. The factory only stores the providers. Each get call resolves all three and
 * passes them to newInstance, which calls the view model constructor with them in the same order.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui.entry;

import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillAnalytics;
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillDataManager;
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuestRefillEntryViewModel_Factory implements Factory<GuestRefillEntryViewModel> {
  private final Provider<GuestRefillDataManager> dataManagerProvider;

  private final Provider<GuestRefillHelper> helperProvider;

  private final Provider<GuestRefillAnalytics> analyticsProvider;

  public GuestRefillEntryViewModel_Factory(Provider<GuestRefillDataManager> dataManagerProvider,
      Provider<GuestRefillHelper> helperProvider,
      Provider<GuestRefillAnalytics> analyticsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GuestRefillEntryViewModel get() {
    // Providers are asked left to right (data manager, helper, then analytics), once per get call.
    // Whether two view models share these objects depends on how each provider is bound.
    return newInstance(dataManagerProvider.get(), helperProvider.get(), analyticsProvider.get());
  }

  public static GuestRefillEntryViewModel_Factory create(
      Provider<GuestRefillDataManager> dataManagerProvider,
      Provider<GuestRefillHelper> helperProvider,
      Provider<GuestRefillAnalytics> analyticsProvider) {
    return new GuestRefillEntryViewModel_Factory(dataManagerProvider, helperProvider, analyticsProvider);
  }

  /**
   * Static path for callers that already hold the three objects; no provider is consulted.
   */
  public static GuestRefillEntryViewModel newInstance(GuestRefillDataManager dataManager,
      GuestRefillHelper helper, GuestRefillAnalytics analytics) {
    return new GuestRefillEntryViewModel(dataManager, helper, analytics);
  }
}
