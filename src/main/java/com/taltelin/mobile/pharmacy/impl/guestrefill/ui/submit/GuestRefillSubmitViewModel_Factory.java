/*
 * Creates GuestRefillSubmitViewModel objects. The factory holds providers for a data manager, a
 * helper and an analytics object, fixed at construction or through create. get resolves the three
 * on each call, and newInstance hands them to the view model constructor in that order.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui.submit;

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
public final class GuestRefillSubmitViewModel_Factory implements Factory<GuestRefillSubmitViewModel> {
  private final Provider<GuestRefillDataManager> dataManagerProvider;

  private final Provider<GuestRefillHelper> helperProvider;

  private final Provider<GuestRefillAnalytics> analyticsProvider;

  public GuestRefillSubmitViewModel_Factory(Provider<GuestRefillDataManager> dataManagerProvider,
      Provider<GuestRefillHelper> helperProvider,
      Provider<GuestRefillAnalytics> analyticsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GuestRefillSubmitViewModel get() {
    // Each call asks every provider once, in the order data manager, helper, analytics. Whether
    // view models built by separate calls share those objects is up to each provider's binding.
    return newInstance(dataManagerProvider.get(), helperProvider.get(), analyticsProvider.get());
  }

  public static GuestRefillSubmitViewModel_Factory create(
      Provider<GuestRefillDataManager> dataManagerProvider,
      Provider<GuestRefillHelper> helperProvider,
      Provider<GuestRefillAnalytics> analyticsProvider) {
    return new GuestRefillSubmitViewModel_Factory(dataManagerProvider, helperProvider, analyticsProvider);
  }

  /**
   * Used when the three dependencies are already in hand, so no provider is involved.
   */
  public static GuestRefillSubmitViewModel newInstance(GuestRefillDataManager dataManager,
      GuestRefillHelper helper, GuestRefillAnalytics analytics) {
    return new GuestRefillSubmitViewModel(dataManager, helper, analytics);
  }
}
